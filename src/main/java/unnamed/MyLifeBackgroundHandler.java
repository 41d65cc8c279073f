/*
 * When what is 1, obj holds an md5 file name under AppConfig.downloadImageDir. That file is
 * decoded into a Drawable and set as the background of MyLifeActivity's background layout. Any
 * other value shows the pay_guest_switz_fail toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.main.MyLifeActivity;

import java.io.File;

/**
 * 下载情景模式大图
 */
public class MyLifeBackgroundHandler extends Handler {
	final MyLifeActivity activity;
	public MyLifeBackgroundHandler(MyLifeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		Log.e(MyLifeActivity.getTag(), "情景模式大图下载  what == " + what);
		if (1 == what) {
			String md5 = (String) msg.obj;
			// An empty md5 leaves the background unchanged. If the file cannot be decoded,
			// Drawable.createFromPath returns null, and that null is set as the background.
			if (!TextUtils.isEmpty(md5)) {
				Drawable backgroundDrawable = Drawable.createFromPath(AppConfig.downloadImageDir + File.separator + md5);
				MyLifeActivity.getBackgroundLayout(activity).setBackgroundDrawable(backgroundDrawable);
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.pay_guest_switz_fail), Toast.LENGTH_LONG).show();
		}
	}
	
	
}
