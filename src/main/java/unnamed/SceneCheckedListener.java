/*
 * Maps a compound button's checked state onto the activity's timing object: checked sets device
 * use to 1 and unchecked sets it to 2. When the activity's save flag is off, the timing is left
 * unchanged and a scene-save toast is shown instead.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.widget.CompoundButton;

import com.smarthome.scene.SceneAddActivity;

public class SceneCheckedListener implements CompoundButton.OnCheckedChangeListener{
	final SceneAddActivity activity;
	
	public SceneCheckedListener(SceneAddActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(SceneAddActivity.isSaveEnabled(activity) ){
			if(isChecked){
				SceneAddActivity.getTiming(activity).setDevUse(1);
			}else{
				SceneAddActivity.getTiming(activity).setDevUse(2);
			}
		}else{
			SceneAddActivity.showToast(activity,activity.getResources().getString(R.string.scene_save));
		}
	}
	
}
