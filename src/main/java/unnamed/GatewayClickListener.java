package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.main.GatewayActivity;
import com.smarthome.view.MyHomeActivity;

/**
 * Opens the gateway screen from the "no gateway" prompt.
 */
public class GatewayClickListener implements DialogInterface.OnClickListener {
    final MyHomeActivity activity;

    public GatewayClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, GatewayActivity.class));
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        dialog.dismiss();
    }
}
