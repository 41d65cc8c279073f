/*
 * Shows one toast on the live-view activity for each message. Code 1 shows the user-lock tip;
 * every other code, including unexpected ones, shows the password-error text.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.camera.CameraLiveActivity;

public class CameraLiveHandler extends Handler
{

	 final CameraLiveActivity activity;

	public CameraLiveHandler(CameraLiveActivity activity, Looper looper)
	{
		super(looper);
		 this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (1 == msg.what)
		{
			ToastUtil.showAlways(activity.getApplicationContext(), activity.getResources().getString(R.string.camera_user_lock_tip), 2130837942);
		}
		else
		{
			 ToastUtil.showAlways(activity.getApplicationContext(), activity.getResources().getString(R.string.camera_password_error), 2130837942);
		}
	}
}
