/*
 * Ends StudyActivity on any message it receives. For code -20017 it first opens the login-expired
 * dialog with the text in msg.obj. Every message then stops the loading indicator and finishes the
 * activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.infrared.StudyActivity;

public class StudyActivityHandler extends Handler
{
    final StudyActivity activity;

    public StudyActivityHandler(StudyActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        if (-20017 == what) {
            String errMsg = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, errMsg);
        }
        StudyActivity.stopLoading(activity);
        activity.finish();
    }
}
