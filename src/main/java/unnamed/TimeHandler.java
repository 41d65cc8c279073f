package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

/**
 * Shows a picked time, hour in arg1 and minute in arg2, as "HH:MM" in the TextView in obj.
 */
public class TimeHandler extends Handler {

	public TimeHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		((TextView) msg.obj).setText(TimingUtil.formatTime(msg.arg1, msg.arg2).replace("-", ":"));
	}
}
