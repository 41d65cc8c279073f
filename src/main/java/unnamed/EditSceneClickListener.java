/*
 * Opens the scene editor for an existing scene from the scene long-press menu: it starts
 * SceneAddActivity with the scene's id, name and image id, then dismisses the menu.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smarthome.scene.SceneAddActivity;

class EditSceneClickListener implements View.OnClickListener {
    final LifeMessageHandler outer;
    private final SceneInfo scene;
    private final ImageButtonDialog menu;

    EditSceneClickListener(LifeMessageHandler outer, SceneInfo scene, ImageButtonDialog menu) {
        this.outer = outer;
        this.scene = scene;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Log.e("", "编辑" + this.scene.toString());
        Intent intent = new Intent(this.outer.activity, SceneAddActivity.class);
        // These extra keys must match the ones SceneAddActivity reads, or the editor gets nothing.
        intent.putExtra("isnew", false);
        intent.putExtra("sceneid", this.scene.getId());
        intent.putExtra("scenename", this.scene.getSceneName());
        intent.putExtra("imgId", this.scene.getSceneImgId());
        this.outer.activity.startActivity(intent);
        this.menu.dismiss();
    }
}
