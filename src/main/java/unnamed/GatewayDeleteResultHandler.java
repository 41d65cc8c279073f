package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smarthome.main.GatewayActivity;

/**
 * After a successful delete, the whole list is reloaded from the server instead of removing the
 * row locally.
 */
class GatewayDeleteResultHandler extends Handler {
    final GatewayDeleteClickListener owner;

    GatewayDeleteResultHandler(GatewayDeleteClickListener owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }
    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        int resultCode = msg.what;
        if(10000 == resultCode){
            ToastUtil.showAlways(owner.owner.activity, "删除成功", R.drawable.toast);
            // The reload result goes to the activity's list handler, which rebuilds both adapters.
            UserApi.getInstance(owner.owner.activity).getGwMagList(AppConfig.serverAddress, GatewayActivity.getListHandler(owner.owner.activity));
            if(GatewayActivity.getInstance() != null) {
                GatewayActivity.getInstance().onFinished();
            }
        }else if(-1 == resultCode){
            ToastUtil.showAlways(owner.owner.activity, owner.owner.activity.getResources().getString(R.string.tip_server_request_error), R.drawable.toast);
        }else{
            String str = (String)msg.obj;
            if(null != str && !TextUtils.isEmpty(str)){
                ToastUtil.showAlways(owner.owner.activity, str, R.drawable.toast);
            }else{
                ToastUtil.showAlways(owner.owner.activity, owner.owner.activity.getResources().getString(R.string.tip_server_response_error), R.drawable.toast);
            }
        }

    }
}
