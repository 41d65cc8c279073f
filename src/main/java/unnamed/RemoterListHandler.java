/*
 * Builds RemoterActivity's grid from a remoter-list reply on the main thread. On 10000 it replaces
 * the activity's item list with msg.obj, appends a type-99 add entry for users at
 * AppConfig.logLevel 1 and installs a new RemoterAdapter over that list. -20017 opens the
 * login-expired dialog. Other codes stop loading and show the network-unavailable tip for -1, else
 * the reply text, else the network-error tip.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.RemoterActivity;

import java.util.ArrayList;

public class RemoterListHandler extends Handler {
    final RemoterActivity activity;

    public RemoterListHandler(RemoterActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10000:
                RemoterActivity.stopLoading(activity);
                // The previous list, which the previous adapter still references, is emptied
                // before the reply list takes its place.
                if ((RemoterActivity.getItems(activity) != null) && (RemoterActivity.getItems(activity).size() > 0)) {
                    RemoterActivity.getItems(activity).clear();
                }
                RemoterActivity.setItems(activity, (ArrayList<RemoterInfo>) msg.obj);
                // Only logLevel 1 gets the add entry, and it is always last. Both branches build
                // the same entry; the second first creates an empty list when the reply carried
                // null. Example: a reply of three remoters becomes four items, the fourth of type
                // 99.
                if (AppConfig.logLevel == 1) {
                    if ((RemoterActivity.getItems(activity) != null) && (RemoterActivity.getItems(activity).size() > 0)) {
                        RemoterInfo remoter = new RemoterInfo();
                        remoter.setImgId(R.drawable.ico_remoter_add);
                        remoter.setRemoterName("添加");
                        remoter.setType(99);
                        RemoterActivity.getItems(activity).add(remoter);
                    } else {
                        if (RemoterActivity.getItems(activity) == null) {
                            RemoterActivity.setItems(activity, new ArrayList<RemoterInfo>());
                        }
                        RemoterInfo remoter = new RemoterInfo();
                        remoter.setImgId(R.drawable.ico_remoter_add);
                        remoter.setRemoterName("添加");
                        remoter.setType(99);
                        RemoterActivity.getItems(activity).add(remoter);
                    }
                }
                // A new adapter is built only when items exist. With an empty reply and no add
                // entry, the grid keeps its previous adapter.
                if ((RemoterActivity.getItems(activity) != null) && (RemoterActivity.getItems(activity).size() > 0)) {
                    RemoterActivity.setRemoterAdapter(activity, new RemoterAdapter(activity, RemoterActivity.getItems(activity)));
                    RemoterActivity.getGridView(activity).setAdapter(RemoterActivity.getRemoterAdapter(activity));
                    RemoterActivity.stopLoading(activity);
                }
                break;
            case -20017:
                String info = (String) msg.obj;
                ChildActivityManager.showLoginExpiredDialog(activity, info);
                break;
            default:
                RemoterActivity.stopLoading(activity);
                if (msg.what == -1) {
                    RemoterActivity.showToast(activity, activity.getResources().getString(R.string.tip_network_unavailable));
                } else {
                    String str = (String) msg.obj;
                    if (str != null && !TextUtils.isEmpty(str)) {
                        RemoterActivity.showToast(activity, str);
                    } else {
                        RemoterActivity.showToast(activity, activity.getResources().getString(R.string.tip_network_error));
                    }
                }
        }
    }
}
