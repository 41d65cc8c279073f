/*
 * Reports the result of deleting a gateway application on the given looper. Success shows a toast,
 * removes the matching entry from the activity's child list with GatewayActivity.removeEntry, and
 * calls onFinished on the static activity instance if there is one. Code -1 shows a request-error
 * toast, and other codes show the string in obj or a generic response error.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smarthome.main.GatewayActivity;

class RemoveDeviceResultHandler extends Handler {
    final DeviceActionHandler owner;
    private final ApplyGwInfo gatewayInfo;
    RemoveDeviceResultHandler(DeviceActionHandler owner, Looper looper, ApplyGwInfo applyGwInfo) {
        super(looper);
        this.owner = owner;
        gatewayInfo = applyGwInfo;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        int resultCode = msg.what;
        if(10000 == resultCode){
            ToastUtil.showAlways(owner.activity, "删除成功", R.drawable.toast);

            if (GatewayActivity.getChildren(owner.activity) != null) {
                GatewayActivity.removeEntry(owner.activity, gatewayInfo, GatewayActivity.getChildren(owner.activity));
            }
            // Unlike the bind and ignore handlers, a successful delete also signals completion
            // through onFinished.
            if(GatewayActivity.getInstance() != null) {
                GatewayActivity.getInstance().onFinished();
            }
        } else if(-1 == resultCode){
            ToastUtil.showAlways(owner.activity, owner.activity.getResources().getString(R.string.tip_server_request_error), R.drawable.toast);
        } else {
            String str = (String)msg.obj;
            if(null != str && !TextUtils.isEmpty(str)){
                ToastUtil.showAlways(owner.activity, str, R.drawable.toast);
            }else{
                ToastUtil.showAlways(owner.activity, owner.activity.getResources().getString(R.string.tip_server_response_error), R.drawable.toast);
            }
        }

    }
}
