/*
 * Click listener that closes ContactUsActivity; calling overridePendingTransition straight after
 * finish() replaces the exit animation with a slide-out.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.main.ContactUsActivity;

public class ContactUsCloseListener implements View.OnClickListener{
    final ContactUsActivity activity;

    public ContactUsCloseListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_from_left_out, R.anim.slide_to_left_out);
    }
}
