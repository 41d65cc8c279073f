/*
 * Handles the OK button of a login-expired dialog for an activity: it dismisses the dialog,
 * finishes every activity registered with ChildActivityManager, then starts LoginActivity from the
 * held activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.main.LoginActivity;

class ActivityLoginRedirectListener implements DialogInterface.OnClickListener {
    /**
     * 操作的Activity
     */
    private final Activity activity;

    /**
     * 构造
     * 
     * @param activity
     */
    ActivityLoginRedirectListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // 跳转到登陆页面
        Intent intent = new Intent(activity, LoginActivity.class);
        // 清空堆栈，以免返回到过期页面
        ChildActivityManager.finishAll();

        // finish() only requests closing, so this activity can still launch LoginActivity after
        // finishAll has run.
        activity.startActivity(intent);

    }
}
