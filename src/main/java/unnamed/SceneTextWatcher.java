/*
 * Logs each stage of edits to the scene name box and updates the activity's settings flag after
 * each change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.smarthome.scene.SceneAddActivity;

public class SceneTextWatcher implements TextWatcher{
	final SceneAddActivity activity;
	
	public SceneTextWatcher(SceneAddActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		LogUtil.logErrorWithTag(SceneAddActivity.getTag(), "after=" + s.toString());
		// An empty name sets the flag, so the next mode tap can fill the name in.
		if(TextUtils.isEmpty(s.toString())){
			SceneAddActivity.setSettingsChanged(activity,true);
		}else{
			// A name different from getDevDay's value clears the flag; a name equal to it leaves
			// the flag as it was.
			if(!SceneAddActivity.getDevDay(activity).equals(s.toString())){
				SceneAddActivity.setSettingsChanged(activity,false);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		LogUtil.logErrorWithTag(SceneAddActivity.getTag(), "before=" + s);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LogUtil.logErrorWithTag(SceneAddActivity.getTag(), "on=" + s);
	}
}
