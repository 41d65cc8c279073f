package unnamed;

import android.view.View;

/**
 * OK button. Passes the dialog and which 0 to the positive listener, and does nothing if none is
 * set.
 */
class EditPositiveClickListener implements View.OnClickListener
{
    final EditDialogBuilder builder;
    
    private final EditDialog editdialog;
    
    EditPositiveClickListener(EditDialogBuilder builder, EditDialog gatewaydialog)
    {
        this.builder = builder;
        this.editdialog = gatewaydialog;
    }
    
    public void onClick(View v)
    {
        if (null != builder.positiveListener)
        {
            builder.positiveListener.onClick(editdialog, 0);
        }
    }
}
