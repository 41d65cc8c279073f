/*
 * Closes the shop-info screen on click.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.main.ShopInfoActivity;

public class ShopInfoFinishClickListener implements View.OnClickListener{

    final ShopInfoActivity activity;

    public ShopInfoFinishClickListener(ShopInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Must follow finish so the reverse animation pair is used for this exit.
        activity.overridePendingTransition(R.anim.activity_in_reverse, R.anim.activity_out_reverse);
    }

}
