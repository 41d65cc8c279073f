package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smarthome.main.GatewayActivity;

/**
 * Applies a successful rename to whichever list holds the gateway. Type 1 rows live in groups and
 * type 2 rows in pinned items.
 */
class GatewayRenameResultHandler extends Handler {
    final GatewayRenameClickListener owner;
    private final GateWayInfo device;
    private final String newName;
    GatewayRenameResultHandler(GatewayRenameClickListener owner, Looper looper, GateWayInfo device, String newName) {
        super(looper);
        this.owner = owner;
        this.device = device;
        this.newName = newName;
    }
    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        int resultCode = msg.what;
        if(10000 == resultCode){
            ToastUtil.showAlways(owner.owner.activity, "修改成功", R.drawable.toast);
            if(1 == device.getType()){
                // There is no break, so every entry with the same gateway ID is renamed.
                for(int i = 0; i < GatewayActivity.getGroups(owner.owner.activity).size(); i++){
                    if(device.getGwId().equals(((GateWayInfo) GatewayActivity.getGroups(owner.owner.activity).get(i)).getGwId())){
                        ((GateWayInfo) GatewayActivity.getGroups(owner.owner.activity).get(i)).setGwName(newName);
                        // Only the adapter for the list that changed is refreshed.
                        GatewayActivity.getDataAdapter(owner.owner.activity).notifyDataSetChanged();
                    }
                }

            }else if(2 == device.getType()){
                for(int i = 0; i < GatewayActivity.getPinnedItems(owner.owner.activity).size(); i++){
                    if(device.getGwId().equals(((GateWayInfo) GatewayActivity.getPinnedItems(owner.owner.activity).get(i)).getGwId())){
                        ((GateWayInfo) GatewayActivity.getPinnedItems(owner.owner.activity).get(i)).setGwName(newName);
                        GatewayActivity.getAdapter(owner.owner.activity).notifyDataSetChanged();
                    }
                }

            }

            // onFinished runs only on success; the error paths just show a toast.
            if(GatewayActivity.getInstance() != null) {
                GatewayActivity.getInstance().onFinished();
            }
        }else if(-1 == resultCode){
            ToastUtil.showAlways(owner.owner.activity, owner.owner.activity.getResources().getString(R.string.tip_server_request_error), R.drawable.toast);
        }else{
            // A blank or absent message falls back to the generic response error.
            String str = (String)msg.obj;
            if(null != str && !TextUtils.isEmpty(str)){
                ToastUtil.showAlways(owner.owner.activity, str, R.drawable.toast);
            }else{
                ToastUtil.showAlways(owner.owner.activity, owner.owner.activity.getResources().getString(R.string.tip_server_response_error), R.drawable.toast);
            }
        }

    }
}
