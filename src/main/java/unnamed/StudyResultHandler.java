/*
 * Finishes a key-learning attempt in StudyActivity. On 10000 it drops the request from
 * YTApplication.cache and sets study status 1 on the KeyInfo held in YTApplication.params under
 * the key id. It then sends the add_key broadcasts picked by the activity's tag, each carrying the
 * key id. -20017 opens the login-expired dialog. Every message ends with stopLoading and finishing
 * the activity.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.smarthome.app.YTApplication;
import com.smarthome.infrared.StudyActivity;

public class StudyResultHandler extends Handler {
    final StudyActivity activity;

    public StudyResultHandler(StudyActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 10000:
                // The failure branch below toasts only while this entry is still cached, so once
                // it is removed here, later failure messages for the same request stay silent.
                YTApplication.cache.remove(StudyActivity.getRequestId(activity));
                if (YTApplication.params != null) {
                    KeyInfo keyInfo = (KeyInfo) YTApplication.params.get(StudyActivity.getKeyId(activity));
                    if (keyInfo != null) {
                        keyInfo.setStudyStatus(1);
                    }
                }

                StudyActivity.showToast(activity, "学习成功!");
                YTApplication.enabled = false;

                // Tag 1 targets CustomRemoterActivity, tag 0 targets TvRemoterActivity, and tag 2
                // targets both NumericKeyActivity and TvRemoterActivity; any other tag sends
                // nothing. Example: tag 2 with key id 7 sends two broadcasts, each with extra id
                // 7.
                if (1 == StudyActivity.getTag(activity)) {
                    Intent intent = new Intent("com.smarthome.infrared.CustomRemoterActivity.add_key");
                    intent.putExtra("id", StudyActivity.getKeyId(activity));
                    activity.sendBroadcast(intent);
                } else if (StudyActivity.getTag(activity) == 0) {
                    Intent intent = new Intent("com.smarthome.infrared.TvRemoterActivity.add_key");
                    intent.putExtra("id", StudyActivity.getKeyId(activity));
                    activity.sendBroadcast(intent);
                } else if (2 == StudyActivity.getTag(activity)) {
                    /*let the numeric key and TV remoter screens refresh the learned key*/
                    Intent intent = new Intent();
                    intent.setAction("com.smarthome.infrared.NumericKeyActivity.add_key");
                    intent.putExtra("id", StudyActivity.getKeyId(activity));
                    activity.sendBroadcast(intent);

                    Intent intent2 = new Intent();
                    intent2.setAction("com.smarthome.infrared.TvRemoterActivity.add_key");
                    intent2.putExtra("id", StudyActivity.getKeyId(activity));
                    activity.sendBroadcast(intent2);
                }
                break;
            case -20017:
                String info = (String) msg.obj;
                ChildActivityManager.showLoginExpiredDialog(activity, info);
                break;
            default:
                // A failure is reported only when enabled is false and the request is still
                // cached. The entry is then removed, so the same request is reported at most once.
                if ((!YTApplication.enabled) && (YTApplication.cache.get(StudyActivity.getRequestId(activity)) != null)) {
                    YTApplication.cache.remove(StudyActivity.getRequestId(activity));

                    if (msg.what == -1) {
                        StudyActivity.showToast(activity, activity.getResources().getString(R.string.tip_network_unavailable));
                    } else {
                        StudyActivity.showToast(activity, "" + msg.obj);
                    }
                }
                YTApplication.enabled = false;
        }
        // Reached after every branch, so the activity finishes whatever the reply.
        StudyActivity.stopLoading(activity);
        activity.finish();
    }
}
