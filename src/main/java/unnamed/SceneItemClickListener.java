/*
 * Handles a tap on a scene-mode icon. The tapped index becomes the activity's imageId and the only
 * checked ChannelItem, and the adapter is then told to redraw.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.scene.SceneAddActivity;

public class SceneItemClickListener implements AdapterView.OnItemClickListener{
	final SceneAddActivity activity;
	
	public SceneItemClickListener(SceneAddActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		activity.imageId = i;
		for(int p=0; p<SceneAddActivity.getModeCount(activity); p++){
			if(p == i){
				((ChannelItem)SceneAddActivity.getModeItems(activity).get(p)).checked = true;
			}else{
				((ChannelItem)SceneAddActivity.getModeItems(activity).get(p)).checked = false;
			}
		}
		// For a new scene whose settings flag is set, the tapped mode's name is passed to
		// setDevDay and shown in the name box; tapping index 2 uses the third mode name.
		if(SceneAddActivity.isNew(activity)){
			if(SceneAddActivity.isSettingsChanged(activity)){
				SceneAddActivity.setDevDay(activity,SceneAddActivity.getModeNames(activity)[i]);
				SceneAddActivity.getNameEdit(activity).setText(SceneAddActivity.getModeNames(activity)[i]);
			}
		}
		SceneAddActivity.getModeAdapter(activity).notifyDataSetChanged();
	}
}
