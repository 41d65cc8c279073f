/*
 * Handles the reply to a gateway request on the activity. On success, obj holds an integer status:
 * 1 shows a waiting toast and reloads the gateway list through UserApi into the activity's list
 * handler, and 2 shows a rejection toast. On success the dialog is dismissed and onFinished runs
 * if a static instance exists. Failures show a request-error toast for -1, or else the server text
 * or a generic error, and leave the dialog open.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smarthome.main.GatewayActivity;

public class GatewayStatusHandler extends Handler{
    final GatewayActivity activity;
    public GatewayStatusHandler(GatewayActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        int resultCode = msg.what;
        if(10000 == resultCode){
            GatewayActivity.getDialog(activity).dismissDialog();
            // On success obj must be a non-null Integer, because unboxing null would throw.
            int status = (Integer)msg.obj;
            if(1 == status){
                ToastUtil.showAlways(activity, activity.getResources().getString(R.string.gateway_apply_result_wait), R.drawable.toast);
                // The spinner starts before the network check, so the no-network branch has to
                // turn it off again.
                GatewayActivity.getRefreshLayout(activity).setRefreshing(true);
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtil.showAlways(activity, activity.getResources().getString(R.string.tip_no_network), R.drawable.toast);
                    GatewayActivity.getRefreshLayout(activity).setRefreshing(false);
                } else {
                    UserApi.getInstance(activity).getGwMagList(AppConfig.serverAddress, GatewayActivity.getListHandler(activity));
                }
            }else if(2 == status){
                ToastUtil.showAlways(activity, activity.getResources().getString(R.string.gateway_apply_result_reject), R.drawable.toast);
            }
            GatewayActivity.getDialog(activity).dismissDialog();
            // This runs for every success status, including values other than 1 and 2.
            if(GatewayActivity.getInstance() != null) {
                GatewayActivity.getInstance().onFinished();
            }
        }else if(-1 == resultCode){
            ToastUtil.showAlways(activity, activity.getResources().getString(R.string.tip_server_request_error), R.drawable.toast);
        }else{
            String str = (String)msg.obj;
            if(null != str && !TextUtils.isEmpty(str)){
                ToastUtil.showAlways(activity, str, R.drawable.toast);
            }else{
                ToastUtil.showAlways(activity, activity.getResources().getString(R.string.tip_server_response_error), R.drawable.toast);
            }
        }

    }
}
