/*
 * Records state changes reported by one ChooseSceneDevView in the activity. Type 1 is the
 * selection box: it restyles the view's background and adds or removes the view id in the
 * selected-device map. Type 0 is the checkbox: it stores a state code under the view id.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import com.smarthome.scene.SceneAddActivity;
import com.smarthome.view.ChooseSceneDevView;

public class DevStateCallback implements SceneDevStateListener{
	final SceneAddActivity activity;
	private final ChooseSceneDevView devView;

	public DevStateCallback(SceneAddActivity activity,ChooseSceneDevView view){
		this.activity=activity;
		this.devView=view;
	}
	
	@Override
	public void onStateChanged(boolean newState,int type) {
		switch (type) {
		case 1:
			if(newState){
				devView.setBackgroundResource(R.drawable.selected_view_bg);
				SceneAddActivity.getSelectedDevs(activity).put(devView.getId(), devView.getId());
			}else{
				devView.setBackgroundColor(activity.getResources().getColor(R.color.list_background_white));
				SceneAddActivity.getSelectedDevs(activity).remove(Integer.valueOf(devView.getId()));
			}
			break;
		case 0:
			if(newState){
				// Checked is recorded as 1 and unchecked as 2; any other type value is ignored.
				SceneAddActivity.getDevStates(activity).put(devView.getId(), 1);
			}else{
				SceneAddActivity.getDevStates(activity).put(devView.getId(), 2);
			}
			break;
		default:
			break;
		}
	}
	
}
