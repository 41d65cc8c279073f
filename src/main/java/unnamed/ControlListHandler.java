/*
 * Receives a loaded list for ControlActivity. On code 10000 the ArrayList in msg.obj goes into the
 * activity's class-level cached list, which DeviceTypeHandler checks before offering its room
 * dialog. Failures only show a toast, and no progress indicator is touched here.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.ControlActivity;

import java.util.ArrayList;

public class ControlListHandler extends Handler {

	final ControlActivity activity;

	public ControlListHandler(ControlActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (10000 == what) {//获取成功
			// The setter takes no activity, so the stored list is shared by every ControlActivity
			// instance.
			ControlActivity.setCachedList((ArrayList) msg.obj);
		}else {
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
