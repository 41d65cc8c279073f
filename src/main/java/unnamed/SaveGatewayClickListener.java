/*
 * Validates the fields of the activity's gateway dialog and submits them through GatewayApi.addGw,
 * with the activity's gateway handler receiving the reply. The checks run in order and stop at the
 * first failure: gateway id, then gateway name, then the message text for type 2 only.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.smarthome.main.GatewayActivity;

public class SaveGatewayClickListener implements DialogInterface.OnClickListener{
    final GatewayActivity activity;
    public SaveGatewayClickListener(GatewayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick( DialogInterface dialog, int which) {
        if(TextUtils.isEmpty(GatewayActivity.getDialog(activity).getGwId())) {
            ToastUtil.showAlways(activity, "网关ID不为空", R.drawable.toast);
        }else if(TextUtils.isEmpty(GatewayActivity.getDialog(activity).getGwName())) {
            ToastUtil.showAlways(activity, "网关名称不为空", R.drawable.toast);
        }else if(2 == GatewayActivity.getDialog(activity).getType() && TextUtils.isEmpty(GatewayActivity.getDialog(activity).getMessage())){
            ToastUtil.showAlways(activity, "留言不为空", R.drawable.toast);
        }else{
            // Field checks come before the network check, so field errors are reported even when
            // offline.
            if(!NetworkUtil.isNetworkAvailable(activity)){
                ToastUtil.showAlways(activity, activity.getResources().getString(R.string.tip_no_network), R.drawable.toast);
            }else{
                GatewayApi.getInstance(activity).addGw(GatewayActivity.getDialog(activity).getGwId(), GatewayActivity.getDialog(activity).getGwName(),
                        GatewayActivity.getDialog(activity).getType(), GatewayActivity.getDialog(activity).getStatus(), GatewayActivity.getDialog(activity).getMessage(), GatewayActivity.getGatewayHandler(activity));
            }
        }
    }
}
