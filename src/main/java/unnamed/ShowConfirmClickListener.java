/*
 * Handles the scene menu's delete choice by closing the menu and opening a delete-scene prompt
 * whose confirm button is bound to ConfirmActionClickListener; the deletion runs only after this
 * second confirmation.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

class ShowConfirmClickListener implements View.OnClickListener {
    final LifeMessageHandler outer;
    private final ImageButtonDialog menu;
    private final SceneInfo scene;

    ShowConfirmClickListener(LifeMessageHandler outer, ImageButtonDialog menu, SceneInfo scene) {
        this.outer = outer;
        this.menu = menu;
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        this.menu.dismiss();
        MessageDialog dialog = new MessageDialog(this.outer.activity);
        dialog.show();
        dialog.setMessage(this.outer.activity.getResources().getString(R.string.delScene));
        dialog.setConfirmListener(new ConfirmActionClickListener(this, dialog, this.scene));
    }
}
