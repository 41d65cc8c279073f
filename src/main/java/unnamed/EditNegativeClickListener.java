package unnamed;

import android.view.View;

/**
 * Cancel button. Passes the dialog and which 1 to the negative listener, and does nothing if none
 * is set.
 */
class EditNegativeClickListener implements View.OnClickListener
{
    final EditDialogBuilder builder;
    
    private final EditDialog editdialog;
    
    EditNegativeClickListener(EditDialogBuilder builder, EditDialog gatewaydialog)
    {
        this.builder = builder;
        this.editdialog = gatewaydialog;
    }
    
    public void onClick(View v)
    {
        if (null != builder.negativeListener)
        {
            builder.negativeListener.onClick(editdialog, 1);
        }
    }
}
