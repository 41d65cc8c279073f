/*
 * Shows the outcome of a bind-authorization request as a toast on the owner's activity. On success
 * it also updates the activity's child list through GatewayActivity.markEntry, using the
 * application this handler was created for. Code 10000 means success and -1 a request failure; any
 * other code shows the server text in obj or a generic error.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.text.TextUtils;

import com.smarthome.main.GatewayActivity;

class BindAuthResultHandler extends Handler {
    final DeviceActionHandler owner;
    private final ApplyGwInfo gatewayInfo;
    BindAuthResultHandler(DeviceActionHandler owner, ApplyGwInfo applyGwInfo) {
        this.owner = owner;
        gatewayInfo = applyGwInfo;
    }

    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        int resultCode = msg.what;
        if(10000 == resultCode){
            ToastUtil.showAlways(owner.activity, "绑定授权成功", R.drawable.toast);
            // Marking is skipped while the activity has no child list set.
            if (GatewayActivity.getChildren(owner.activity) != null) {
                GatewayActivity.markEntry(owner.activity, gatewayInfo, GatewayActivity.getChildren(owner.activity));
            }
        } else if(-1 == resultCode){
            ToastUtil.showAlways(owner.activity, owner.activity.getResources().getString(R.string.tip_server_request_error), R.drawable.toast);
        } else {
            // A null or empty string in obj falls back to the generic response-error text.
            String str = (String)msg.obj;
            if(null != str && !TextUtils.isEmpty(str)){
                ToastUtil.showAlways(owner.activity, str, R.drawable.toast);
            }else{
                ToastUtil.showAlways(owner.activity, owner.activity.getResources().getString(R.string.tip_server_response_error), R.drawable.toast);
            }
        }
    }
}
