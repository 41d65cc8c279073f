/*
 * Handles the outcome of an add-remote request for AddRemoterActivity on the given looper. On code
 * 10000 the reply depends on the activity's source value: 0 or -1 returns the RemoterInfo from
 * msg.obj under "ADDREMOTER", and 1 returns an empty result, both with RESULT_OK and then
 * finishing. Code -20017 shows the login-expired dialog. Other codes hide progress and toast a
 * parse-error text for -1, otherwise the message String or a network-error text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.AddRemoterActivity;

public class AddRemoterHandler extends Handler {

	final AddRemoterActivity activity;

	public AddRemoterHandler(AddRemoterActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (10000 == what) {//添加成功
			AddRemoterActivity.hideProgress(activity);
			// With a source value other than 0, -1 or 1, progress is hidden but no result is set
			// and the activity stays open.
			if(0==AddRemoterActivity.getSource(activity) || -1==AddRemoterActivity.getSource(activity)){
				RemoterInfo remoterInfo = (RemoterInfo)msg.obj;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("ADDREMOTER", remoterInfo);
				intent.putExtras(bundle);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}else if(1 == AddRemoterActivity.getSource(activity)){
				Intent intent = new Intent();
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
			
		}else if(-20017 == what){
			String msg2 = (String )msg.obj;
			ChildActivityManager.showLoginExpiredDialog(activity, msg2);
		} else{
			AddRemoterActivity.hideProgress(activity);// error 
			if (msg.what == -1) {// net exception 
				AddRemoterActivity.showToast(activity, activity.getResources().getString(R.string.jsonExcption));
			} else {
				String str = (String) msg.obj;
				if (str != null && !TextUtils.isEmpty(str))
					AddRemoterActivity.showToast(activity, str);
				else
					AddRemoterActivity.showToast(activity, activity.getResources().getString(R.string.networkError));
			}
		}
		
	}
}
