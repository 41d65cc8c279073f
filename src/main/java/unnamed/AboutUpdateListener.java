/*
 * Reacts to the Umeng update check for the about screen. The SDK calls onUpdateReturned with a
 * status, and the listener turns it into an update dialog, a change to the activity's version
 * label, or a toast. The updateMode given at construction matters only when no update exists.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import com.smarthome.main.AboutActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AboutUpdateListener implements UmengUpdateListener {
    final AboutActivity activity;
    /**
     * With no update, 0 only updates the version label and 1 also shows a toast; any other value
     * leaves the screen unchanged.
     */
    private final int updateMode;

    public AboutUpdateListener(AboutActivity activity, int updateMode) {
        this.activity = activity;
        this.updateMode = updateMode;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Status values outside 0 to 3 fall through the switch and do nothing.
        switch (updateStatus) {
            case 0: // has update
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                AboutActivity.getVersionView(activity).setText("有新版本");
                break;
            case 1: // has no update
                if (updateMode == 0) {
                    AboutActivity.getVersionView(activity).setText(activity.getResources().getString(R.string.is_new_excision));
                } else if (1 == updateMode) {
                    ToastUtil.showAlways(activity, activity.getResources().getString(R.string.is_new_excision), R.drawable.error_icon);
                    AboutActivity.getVersionView(activity).setText(activity.getResources().getString(R.string.is_new_excision));
                }
                break;
            case 2: // none wifi
                ToastUtil.showAlways(activity, "No wifi connection, wifi only in the next update", R.drawable.error_icon);

                break;
            case 3: // time out
                ToastUtil.showAlways(activity, activity.getResources().getString(R.string.about_network_err), R.drawable.error_icon);

                break;
        }
    }
}
