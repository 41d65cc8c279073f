package unnamed;

import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

/**
 * Tapping the input field copies its text to the clipboard. Empty text leaves the clipboard
 * untouched.
 */
class CopyTextClickListener implements View.OnClickListener
{
    final SpinnerDialogBuilder builder;
    
    CopyTextClickListener(SpinnerDialogBuilder builder)
    {
        this.builder = builder;
    }
    
    public void onClick(View v)
    {
        String url = builder.inputText.getText().toString();
        if (!TextUtils.isEmpty(url))
        {
            ClipboardManager clip = (ClipboardManager)builder.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            clip.setText(url);
        }
    }
}
