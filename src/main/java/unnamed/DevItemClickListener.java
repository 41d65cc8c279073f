/*
 * Toggles a device's selection when its ChooseSceneDevView is clicked, keeping the activity's
 * selected-device map in step with the view's checkbox.
 */
package unnamed;

import android.view.View;

import com.smarthome.scene.SceneAddActivity;
import com.smarthome.view.ChooseSceneDevView;

public class DevItemClickListener implements View.OnClickListener{
	final SceneAddActivity activity;
	private final ChooseSceneDevView chooseView;
	
	public DevItemClickListener(SceneAddActivity activity,ChooseSceneDevView view){
		this.activity=activity;
		this.chooseView=view;
	}

	@Override
	public void onClick(View v) {
		if(chooseView.isCheckBoxChecked()){
			chooseView.setCheckBoxChecked(false);
			// The id is stored as both key and value on the other branch, so removing by that id
			// undoes that put.
			SceneAddActivity.getSelectedDevs(activity).remove(Integer.valueOf(chooseView.getId()));
		}else {
			chooseView.setCheckBoxChecked(true);
			SceneAddActivity.getSelectedDevs(activity).put(chooseView.getId(), chooseView.getId());
			// A newly selected device is raised to the front of the activity's device container.
			SceneAddActivity.getDevView(activity).bringToFront(v);
		}
	}
}
