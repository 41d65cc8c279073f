/*
 * Cancels a key study when its close control is pressed. It stops the study animation, sets
 * YTApplication.enabled back to true and drops the request id from YTApplication.cache. It then
 * sends cancelKeyStudy with the request id, restudy flag, control id and key id, replying to the
 * activity's result handler, and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.smarthome.app.YTApplication;
import com.smarthome.infrared.StudyActivity;

public class StudyCloseListener implements View.OnClickListener
{
    final StudyActivity activity;

    public StudyCloseListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StudyActivity.getAnimation(activity).stop();
        YTApplication.enabled = true;
        YTApplication.cache.remove(StudyActivity.getRequestId(activity));
        DeviceApi.getInstance(activity).cancelKeyStudy(StudyActivity.getRequestId(activity),
                StudyActivity.getReStudy(activity),
                StudyActivity.getControlId(activity),
                StudyActivity.getKeyId(activity),
                StudyActivity.getResultHandler(activity));
        activity.finish();

        // Only reStudy 1 broadcasts, carrying the key id as "id". Tag 0 uses the TvRemoterActivity
        // study_close action and tag 1 the CustomRemoterActivity one; other tags send nothing.
        // finish only marks the activity to close, so reading its fields here still works.
        if (1 == StudyActivity.getReStudy(activity)) {
            if (StudyActivity.getTag(activity) == 0) {
                Intent intent = new Intent("com.smarthome.infrared.TvRemoterActivity.study_close");
                intent.putExtra("id", StudyActivity.getKeyId(activity));
                activity.sendBroadcast(intent);
            } else if (1 == StudyActivity.getTag(activity)) {
                Intent intent = new Intent("com.smarthome.infrared.CustomRemoterActivity.study_close");
                intent.putExtra("id", StudyActivity.getKeyId(activity));
                activity.sendBroadcast(intent);
            }
        }
    }
}
