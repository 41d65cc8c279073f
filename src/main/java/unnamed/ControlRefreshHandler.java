/*
 * Rebuilds ControlActivity's device list when a refresh result arrives. On code 10000 the old key
 * list is cleared and the ArrayList from msg.obj becomes the new list. A ControlListAdapter is
 * then built (the no-list form when the result is null or empty) and attached to the list view,
 * and a gate_chage broadcast goes out. Code -20017 shows the login-expired dialog; other codes
 * hide progress and toast an error.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.ControlActivity;

import java.util.ArrayList;

public class ControlRefreshHandler extends Handler {

	final ControlActivity activity;

	public ControlRefreshHandler(ControlActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (10000 == what) {//获取成功
			ControlActivity.hideProgress(activity);
			// Clearing before replacing empties the old list object itself, which matters to
			// anything still holding that reference.
			if (ControlActivity.getKeys(activity) != null)
				ControlActivity.getKeys(activity).clear();
			ControlActivity.setKeys(activity, (ArrayList) msg
					.obj);
			if(!(ControlActivity.getKeys(activity)!=null && ControlActivity.getKeys(activity).size()>0 )){
				ControlActivity.setAdapter(activity, new ControlListAdapter(activity));
				ControlActivity.getListView(activity).setAdapter(ControlActivity.getAdapter(activity));
				ControlActivity.hideProgress(activity);
			}else{
				ControlActivity.setAdapter(activity, new ControlListAdapter(activity,
						ControlActivity.getKeys(activity)));
				ControlActivity.getListView(activity).setAdapter(ControlActivity.getAdapter(activity));
				// For a non-empty list, the selection becomes the group id of the first entry, so
				// that entry must be a DeviceInfo.
				ControlActivity.setSelectedIndex(activity, ((DeviceInfo) ControlActivity.getKeys(activity).get(0)).getGroupId());
			}
			// The broadcast is sent whether the new list is empty or not.
			Intent in = new Intent();
			in.setAction("com.smarthome.main.MainActivity.gate_chage");
			activity.sendBroadcast(in);
		}else if(-20017 == what){
			String msg2 = (String )msg.obj;
			ChildActivityManager.showLoginExpiredDialog(activity, msg2);
		} else{
			ControlActivity.hideProgress(activity);// error 
			if (msg.what == -1) {// net exception 
				ControlActivity.showToast(activity,
						activity.getResources().getString(R.string.jsonExcption));
			} else {
				String str = (String) msg.obj;
				if (str != null && !TextUtils.isEmpty(str))
					ControlActivity.showToast(activity, str);
				else
					ControlActivity.showToast(activity, activity.getResources().getString(
							R.string.networkError));
			}
		}
		
	}
}
