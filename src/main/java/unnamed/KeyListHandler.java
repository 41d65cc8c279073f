package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.smarthome.infrared.TvRemoterActivity;

import java.util.ArrayList;

// 获取遥控器下的按键
public class KeyListHandler extends Handler {
    final TvRemoterActivity activity;

    public KeyListHandler(TvRemoterActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

        // 10000 is success. msg.obj carries the remoter's key list, and grid state is rebuilt from
        // it.
        if (10000 == what) {
            activity.hideProgress();
            // 清空selectedKeys、恢复编辑状态；然后赋值selectedKeys、adapter和gridview
            activity.selectedKeys.clear();
            activity.isEditMode = false;
            activity.iv_edit.setVisibility(View.GONE);

            // A null or empty list leaves selectedKeys empty, so the else branch below only hides
            // the progress.
            activity.keys = (ArrayList<KeyInfo>) msg.obj;
            if (activity.keys != null && activity.keys.size() > 0) {
                if (activity.selectedKeys != null && activity.selectedKeys.size() > 0) {
                    activity.selectedKeys.clear();
                }
                for (KeyInfo ky : activity.keys) {
                    // Each key gets the remoter's control id, remote id and room name, which later
                    // sends and edits read from the key.
                    ky.setControlId(activity.remoter.getControlId());
                    ky.setRemoteId(activity.remoter.getId());
                    ky.setRoomName(activity.remoter.getRoomName());// 房间名

                    // Only key numbers 0 to 11 inclusive go into the grid. Every key still gets
                    // its background updated below.
                    if (0 <= ky.getKeyNum() && 11 >= ky.getKeyNum()) {
                        // A non-default key (isDefault 0) with no name counts as unused. Any
                        // default key or named key is usable.
                        if (0 == ky.getIsDefault() && TextUtils.isEmpty(ky.getKeyName())) {
                            ky.setUserState(false);
                        } else {
                            ky.setUserState(true);
                        }
                        activity.selectedKeys.add(ky);
                    }
                    activity.updateKeyBackground(ky);
                }
            }
            if (activity.selectedKeys != null && activity.selectedKeys.size() > 0) {
                activity.adapter = new TvGridAdapter(activity, activity.gridView, activity.selectedKeys);
                activity.gridView.setAdapter(activity.adapter);
                activity.gridView.setKeyList(activity.selectedKeys);
            } else {
                // 没有可显示的按键时，隐藏加载条
                activity.hideProgress();
            }
        } else if (-20017 == what) {// 已在其他设备登录
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else {// 请求超时或是请求失败
            activity.hideProgress();
            if (what == -1) {
                activity.showToast(activity.getResources().getString(R.string.network_err));
            } else {
                String err = (String) msg.obj;
                if (null != err && !TextUtils.isEmpty(err)) {
                    activity.showToast(err);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.app_load_error));
                }
            }
        }
    }
}
