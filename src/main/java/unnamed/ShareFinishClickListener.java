/*
 * Closes the share screen on click.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.main.ShareActivity;

public class ShareFinishClickListener implements View.OnClickListener {

    final ShareActivity activity;

    public ShareFinishClickListener(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
        // Called right after finish, so the reverse animations replace the default exit
        // transition.
        activity.overridePendingTransition(R.anim.activity_in_reverse, R.anim.activity_out_reverse);
    }

}
