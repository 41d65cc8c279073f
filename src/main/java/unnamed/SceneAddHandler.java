/*
 * Handles the result message of a scene save on the given looper. The loading indicator is hidden
 * first for every message, and then the what code selects the outcome.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.scene.SceneAddActivity;

public class SceneAddHandler extends Handler{
	final SceneAddActivity activity;
	
	public SceneAddHandler(SceneAddActivity activity,Looper looper){
		super(looper);
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		SceneAddActivity.hideLoading(activity);
		String info;
		// 10000 means success: the activity's selection and state maps are cleared, a broadcast
		// announces the new scene, and the screen closes with a slide animation.
		if(10000 == what){
			SceneAddActivity.getSelectedDevs(activity).clear();
			SceneAddActivity.getDevStates(activity).clear();
			Intent intent = new Intent();
			intent.setAction("com.smarthome.main.MainActivity.add_scene");
			activity.getApplicationContext().sendBroadcast(intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_right_out, R.anim.slide_top_in);
		}else if(-1 == what){
			ToastUtil.showAlways(activity,activity.getResources().getString(R.string.network_error), R.drawable.toast);
		}else{
			// Any other code may carry a message string in obj; a null or empty one falls back to
			// the timeout text.
			info = (String) msg.obj;
			if(info != null && !TextUtils.isEmpty(info)){
				ToastUtil.showAlways(SceneAddHandler.this.activity,info, R.drawable.toast);
			}else{
				ToastUtil.showAlways(activity,activity.getResources().getString(R.string.network_timeout), R.drawable.toast);
			}
		}
	}
}
