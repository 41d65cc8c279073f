/*
 * Keeps a static list of the activities registered through addActivity so they can all be finished
 * at once, and builds the single-button dialog that reports an expired login. The button's
 * listener calls finishAll and opens LoginActivity, so any activity that should close on expiry
 * must have been added to the list first. An Activity argument selects the first overload, which
 * leaves the title unset when the reason is empty or the text "null". Any other Context goes to
 * the second overload, which always sets the title.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 当前应用所有activity对象的管理工具类
 */
public abstract class ChildActivityManager {

    /**
     * Shared by all callers and grown only by addActivity; entries leave it only when finishAll
     * clears it.
     */
    private static final ArrayList<Activity> childActivities = new ArrayList<Activity>();

    public static final void finishAll() {

        LogUtil.logErrorWithTag("MobileOfficeActivityManager",
                "=>childActivities size = " + childActivities.size());
        Iterator<Activity> iterator = childActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Null entries and activities already finishing are skipped so finish() is not
            // requested twice.
            if (activity != null && !activity.isFinishing())
            {
                activity.finish();
            }
        }
        childActivities.clear();

    }

    public static final void addActivity(Activity activity) {
        childActivities.add(activity);

    }

    public static final void showLoginExpiredDialog(Activity activity, String reason)
    {
        DialogBuilder alertDialogBuilder = new DialogBuilder(activity);

        if (!TextUtils.isEmpty(reason) && !"null".equals(reason))
        {
            alertDialogBuilder.setTitle(reason);
        }

        // 使用DialogBuilder的按钮接口
        String btnLabel =
                activity.getResources()
                        .getString(R.string.click_ok);
        alertDialogBuilder.setButton(btnLabel, new ActivityLoginRedirectListener(activity));

        // 创建提示用户未登陆的的alert dialog
        AlertDialog notLoginAlertDialog = alertDialogBuilder.build();

        notLoginAlertDialog.show();

    }

    public final static void showLoginExpiredDialog(Context context, String reason)
    {
        // 创建提示用户未登陆的的alert dialog builder
        DialogBuilder alertDialogBuilder = new DialogBuilder(context);

        // 配置登录过期的提示文案
        alertDialogBuilder.setTitle(reason);

        // 使用DialogBuilder的按钮接口
        String btnLabel =
                context.getResources()
                        .getString(R.string.click_ok);
        alertDialogBuilder.setButton(btnLabel, new ContextLoginRedirectListener(context));

        // 创建提示用户未登陆的的alert dialog
        AlertDialog notLoginAlertDialog = alertDialogBuilder.build();

        notLoginAlertDialog.show();
    }

}
