/*
 * Dispatches gateway actions by message code on the given looper. Codes 1 to 3 take a GateWayInfo:
 * 1 opens a rename dialog, 2 a delete confirmation and 3 ShareActivity with an ID-prefixed QR
 * payload. Codes 4 to 6 take an ApplyGwInfo and delete, approve or ignore a pending application.
 * The network codes check connectivity first, then pass GatewayApi a result handler that reports
 * back by message. Each dialog builder is stored on the activity first and then read back through
 * the getter for every setup step.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.smarthome.main.GatewayActivity;
import com.smarthome.main.ShareActivity;

public class DeviceActionHandler extends Handler {
    final GatewayActivity activity;
    public DeviceActionHandler(GatewayActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Codes 1 to 3 use obj with no null check, so the message must carry a
                // GateWayInfo.
                GateWayInfo device = (GateWayInfo)msg.obj;
                // This replaces any earlier rename builder, and the getter calls that follow read
                // the new one, so the setter must run first.
                GatewayActivity.setLoader(activity, new GatewayRenameDialogBuilder(activity));
                GatewayActivity.getLoader(activity).setInitialText(device.getGwName());
                GatewayActivity.getLoader(activity).setConfirmListener(new GatewayRenameClickListener(this, device));
                GatewayActivity.getLoader(activity).setCancelListener(new CancelClickListener(this));
                GatewayActivity.getLoader(activity).create().show();
                break;
            case 2:
                GateWayInfo dev = (GateWayInfo)msg.obj;
                // As with rename, the delete builder is stored first so that every getTaskHelper
                // call below sets up this instance.
                GatewayActivity.setTaskHelper(activity, new GatewayDeleteDialogBuilder(activity));
                GatewayActivity.getTaskHelper(activity).setMessage(dev.getGwId());
                GatewayActivity.getTaskHelper(activity).setPositiveListener(new GatewayDeleteClickListener(this, dev));
                GatewayActivity.getTaskHelper(activity).setNegativeListener(new GatewayDeleteDismissListener(this));
                GatewayActivity.getTaskHelper(activity).create().show();
                break;
            case 3:
                GateWayInfo info = (GateWayInfo)msg.obj;
                Intent intent = new Intent(activity, ShareActivity.class);
                intent.putExtra("flag", "2");
                // The "ID:" prefix matches the subtitle format used by GatewayListAdapter.
                intent.putExtra("QR_CODE", "ID:" + info.getGwId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            // Deletes an application entry. It is sent as a type-3 GateWayInfo whose user id is
            // the applying user.
            case 4: // 删除网关
                ApplyGwInfo applyGwInfo = (ApplyGwInfo)msg.obj;
                // A null obj in codes 4 to 6 is ignored without a toast.
                if (applyGwInfo != null) {
                    GateWayInfo gw = new GateWayInfo();
                    gw.setType(3);
                    gw.setGwId(applyGwInfo.getGwId());
                    gw.setUserId(applyGwInfo.getApplyUser());
                    // The check runs after the request object is built. With no network a toast is
                    // shown and the method returns before anything is sent.
                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                        ToastUtil.showAlways(activity, activity.getResources().getString(
                                R.string.tip_no_network),
                                R.drawable.toast);
                        return;
                    }
                    // The result handler runs on the main looper and keeps the application, so
                    // success can remove it from the activity's child list.
                    GatewayApi.getInstance(activity).deleteUserGw(gw, new RemoveDeviceResultHandler(this, Looper.getMainLooper(), applyGwInfo));
                }
                break;
            case 5: // 绑定授权
                ApplyGwInfo gatewayInfo = (ApplyGwInfo)msg.obj;
                if (gatewayInfo != null) {
                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                        ToastUtil.showAlways(activity, activity.getResources().getString(
                                R.string.tip_no_network),
                                R.drawable.toast);
                        return;
                    }
                    // BindAuthResultHandler is built without a looper, so it attaches to the
                    // looper of the thread running this method.
                    GatewayApi.getInstance(activity).bindGwApply(gatewayInfo.getGwId(),
                            gatewayInfo.getApplyId(), gatewayInfo.getGwName(), gatewayInfo.getApplyUserId(), new BindAuthResultHandler(this, gatewayInfo));
                }
                break;
            case 6: // 忽略
                ApplyGwInfo info2 = (ApplyGwInfo)msg.obj;
                if (info2 != null) {
                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                        ToastUtil.showAlways(activity, activity.getResources().getString(
                                R.string.tip_no_network),
                                R.drawable.toast);
                        return;
                    }
                    // The server call needs only the application id. The whole ApplyGwInfo is kept
                    // so the success path can find the entry to remove.
                    GatewayApi.getInstance(activity).ignoreGwApply(info2.getApplyId(), new IgnoreResultHandler(this, info2));
                }
                break;
        }
    }
}
