/*
 * Processes the list of keys of a remote for TvRemoterActivity. On code 10000 it resets the grid
 * and edit state, stamps each returned key with the current remoter's control id, remote id and
 * room name, and puts keys numbered 0 to 11 into the grid list. It then rebuilds the drag grid's
 * adapter from that list. Code -20017 opens the login-expired dialog, and other codes show an
 * error toast. The grid list and key list it fills are the ones KeyStateReceiver later reads.
 */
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

        if (10000 == what) {
            TvRemoterActivity.dismissLoading(activity);
            // 清空selectedKeys、恢复编辑状态；然后赋值selectedKeys、adapter和gridview
            TvRemoterActivity.getGridKeys(activity).clear();
            // Edit mode is switched off and the delete icon hidden before the new keys are
            // applied, so the rebuilt grid starts out of edit mode.
            TvRemoterActivity.setEditMode(activity, false);
            TvRemoterActivity.getDeleteImage(activity).setVisibility(View.GONE);

            ArrayList<KeyInfo> keys = (ArrayList<KeyInfo>) msg.obj;
            // The full list is stored even when it is null or empty; only the grid list is
            // filtered.
            TvRemoterActivity.setKeyList(activity, keys);
            if (keys != null && keys.size() > 0) {
                if (TvRemoterActivity.getGridKeys(activity) != null && TvRemoterActivity.getGridKeys(activity).size() > 0) {
                    TvRemoterActivity.getGridKeys(activity).clear();
                }
                for (KeyInfo ky : keys) {
                    ky.setControlId(TvRemoterActivity.getRemoter(activity).getControlId());
                    ky.setRemoteId(TvRemoterActivity.getRemoter(activity).getRemoterId());
                    ky.setRoomName(TvRemoterActivity.getRemoter(activity).getRoomName());// 房间名

                    // Only key numbers 0 through 11 (twelve slots) go into the grid. For example,
                    // a key with number 12 is stamped and has its button background updated but
                    // never reaches the grid.
                    if (0 <= ky.getKeyNum() && 11 >= ky.getKeyNum()) {
                        // A key is marked unused only when it is not a default key and has no
                        // name: isDefault 0 with an empty name gives false, while a name or a
                        // nonzero isDefault gives true.
                        if (0 == ky.getIsDefault() && TextUtils.isEmpty(ky.getKeyName())) {
                            ky.setUserState(false);
                        } else {
                            ky.setUserState(true);
                        }
                        TvRemoterActivity.getGridKeys(activity).add(ky);
                    }
                    TvRemoterActivity.updateButtonBackground(activity, ky);
                }
            }
            // When no key falls in the grid range, no adapter is built and the loading indicator
            // is dismissed again.
            if (TvRemoterActivity.getGridKeys(activity) != null && TvRemoterActivity.getGridKeys(activity).size() > 0) {
                TvRemoterActivity.setAdapter(activity, new TvGridAdapter(activity, TvRemoterActivity.getDragGridView(activity), TvRemoterActivity.getGridKeys(activity)));
                TvRemoterActivity.getDragGridView(activity).setAdapter(TvRemoterActivity.getAdapter(activity));
                TvRemoterActivity.getDragGridView(activity).setItems(TvRemoterActivity.getGridKeys(activity));
            } else {
                // 没有可显示的按键时，隐藏加载条
                TvRemoterActivity.dismissLoading(activity);
            }
        } else if (-20017 == what) {// 已在其他设备登录
            String message = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(activity, message);
        } else {// 请求超时或是请求失败
            TvRemoterActivity.dismissLoading(activity);
            if (what == -1) {
                TvRemoterActivity.showToast(activity, activity.getResources().getString(R.string.network_err));
            } else {
                String err = (String) msg.obj;
                if (null != err && !TextUtils.isEmpty(err)) {
                    TvRemoterActivity.showToast(activity, err);
                } else {
                    TvRemoterActivity.showToast(activity, activity.getResources().getString(R.string.app_load_error));
                }
            }
        }
    }
}
