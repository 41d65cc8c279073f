package unnamed;

import android.view.View;

/**
 * OK button. Passes the dialog and which 0 to the positive listener, and does nothing if none is
 * set.
 */
class SpinnerPositiveClickListener implements View.OnClickListener
{
    final SpinnerDialogBuilder builder;
    
    private final SpinnerDialog spinnerDialog;
    
    SpinnerPositiveClickListener(SpinnerDialogBuilder builder, SpinnerDialog spinnerDialog)
    {
        this.builder = builder;
        this.spinnerDialog = spinnerDialog;
    }
    
    public void onClick(View v)
    {
        if (null != builder.positiveListener)
        {
            builder.positiveListener.onClick(spinnerDialog, 0);
        }
    }
}
