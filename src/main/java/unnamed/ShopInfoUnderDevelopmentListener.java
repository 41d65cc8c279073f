/*
 * On click, shows a fixed placeholder toast with the app icon through ToastUtil.showAlways, and
 * does nothing else.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;

import com.smarthome.main.ShopInfoActivity;

public class ShopInfoUnderDevelopmentListener implements View.OnClickListener{

    final ShopInfoActivity activity;

    public ShopInfoUnderDevelopmentListener(ShopInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showAlways(activity, "待开发", R.drawable.app_icon);
    }


}
