/*
 * Reacts, on the given looper, to the result of an add-key request made by AddKeyActivity. Code
 * 10000 hands the activity's pending key back to the caller under "NEW_KEY" with RESULT_OK and
 * closes the screen. Code -20017 opens the login-expired dialog with the message text, and any
 * other code shows a toast. Every path ends by hiding the progress indicator.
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

import com.smarthome.infrared.AddKeyActivity;

public class AddKeyHandler extends Handler {

	final AddKeyActivity activity;

	public AddKeyHandler(AddKeyActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (10000 == what) {//添加成功
			AddKeyActivity.showToast(activity, "添加成功" );
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The returned key comes from the activity's pending-key state, such as the one
			// KeyItemClickListener stores on a tap, and not from msg.obj.
			bundle.putSerializable("NEW_KEY", AddKeyActivity.getPendingKey(activity));
			intent.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}else if(-20017 == what){
			String msg2 = (String )msg.obj;
			ChildActivityManager.showLoginExpiredDialog(activity, msg2);
		} else{
			AddKeyActivity.showProgress(activity);// error 
			if (msg.what == -1) {// net exception 
				ToastUtil.show3(activity,
						activity.getResources().getString(R.string.jsonExcption));
				AddKeyActivity.hideProgress(activity);
			} else {
				// For codes other than -1, msg.obj is read as a server message String; a null or
				// empty one falls back to the generic network-error text.
				String str = (String) msg.obj;
				if (str != null && !TextUtils.isEmpty(str))
					ToastUtil.show3(activity, str + "");
				else
					ToastUtil.show3(activity, activity.getResources().getString(
							R.string.networkError));
			}
		}
		AddKeyActivity.hideProgress(activity);
	}
}
