/*
 * Closes the OptionTabDialog it was built with whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

/**
 * 对话框_关闭按钮监听
 */
class DialogCloseClickListener implements View.OnClickListener {
    final OptionTabDialog dialog;

    DialogCloseClickListener(OptionTabDialog optionTabDialog) {
        dialog = optionTabDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
