package unnamed;

import android.view.View;

/**
 * Cancel button. Passes the dialog and which 1 to the negative listener, and does nothing if none
 * is set.
 */
class SpinnerNegativeClickListener implements View.OnClickListener
{
    final SpinnerDialogBuilder builder;
    
    private final SpinnerDialog spinnerDialog;
    
    SpinnerNegativeClickListener(SpinnerDialogBuilder builder, SpinnerDialog spinnerDialog)
    {
        this.builder = builder;
        this.spinnerDialog = spinnerDialog;
    }
    
    public void onClick(View v)
    {
        if (null != builder.negativeListener)
        {
            builder.negativeListener.onClick(spinnerDialog, 1);
        }
    }
}
