package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

/**
 * Handles the deleteGroup reply on the main looper.
 */
class RoomDeleteResultHandler extends Handler {
    final DeleteDeviceClickListener outer;
    private final MessageDialog dialog;

    RoomDeleteResultHandler(DeleteDeviceClickListener outer, Looper mainLooper, MessageDialog dialog) {
        super(mainLooper);
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (10000 == msg.what) {
            dialog.dismiss();
            MyHomeUpdateActivity.getRefreshLayout(outer.outer.outer.activity).setRefreshing(false);
            ToastUtil.show2(outer.outer.outer.activity, outer.outer.outer.activity.getResources().getString(R.string.s_delete_success), 0);
            // Matches at most once: after removeView, the selected tab is no longer a child of the
            // container.
            for (int k = 0; k < MyHomeUpdateActivity.getTabContainer(outer.outer.outer.activity).getChildCount(); k++) {
                if (MyHomeUpdateActivity.getSelectedTab(outer.outer.outer.activity) != null
                        && MyHomeUpdateActivity.getSelectedTab(outer.outer.outer.activity) == MyHomeUpdateActivity.getTabContainer(outer.outer.outer.activity).getChildAt(k)) {
                    MyHomeUpdateActivity.getTabContainer(outer.outer.outer.activity).removeView(MyHomeUpdateActivity.getSelectedTab(outer.outer.outer.activity));
                }
            }

            // Reloads the rooms after the removal, then returns the tab strip to its leftmost
            // position.
            MyHomeUpdateActivity.callLoadRooms(outer.outer.outer.activity);
            MyHomeUpdateActivity.getTabScroll(outer.outer.outer.activity).scrollTo(0, 0);


        } else {
            MyHomeUpdateActivity.getRefreshLayout(outer.outer.outer.activity).setRefreshing(false);
            String errMessage = (String) msg.obj;

            // Generic error string when the reply has no message.
            if (TextUtils.isEmpty(errMessage)) {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), outer.outer.outer.activity.getResources().getString(R.string.ss_err_msg), R.drawable.delete);

            } else {
                ToastUtil.showAlways(outer.outer.outer.activity.getApplicationContext(), errMessage, R.drawable.delete);
            }


        }
    }
}
