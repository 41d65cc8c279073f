/*
 * Turns the result of an add-camera request into user feedback on the given looper. Every message
 * first dismisses the shared progress dialog. Code 10000 shows a success toast, sets RESULT_OK and
 * finishes the activity. Code -1 shows a no-network toast. Any other code shows msg.obj as a
 * toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.camera.AddCameraActivity;

public class AddCameraHandler extends Handler
{
	final AddCameraActivity activity;

	public AddCameraHandler(AddCameraActivity activity, Looper looper)
	{
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// Runs before the branch, so the dialog closes for every code, success or failure.
		DialogUtil.dismissDialog();
		if (10000 == msg.what)
		{
			Log.e("aa", "添加成功 ...");
			ToastUtil.showAlways(activity.getApplicationContext(), activity.getResources().getString(R.string.ac_scan_setting_ok), 2130837942);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		else if (msg.what == -1)
		{
			ToastUtil.showAlways(activity.getApplicationContext(), activity.getResources().getString(R.string.toast_not_network), 2130837942);
		}else
		{
			String errorStr = (String) msg.obj;
			// A null or empty error string shows nothing, so that code passes silently.
			if (errorStr!= null && !TextUtils.isEmpty(errorStr))
			{
				ToastUtil.showAlways(activity.getApplicationContext(), errorStr, 2130837942);
			}
		}
	}
}
