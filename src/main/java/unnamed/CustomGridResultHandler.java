/*
 * Handles request results for the CustomDragGridView on the given looper. Code 10000 expects an
 * ArrayList in msg.obj. Code -20017 opens the login-expired dialog. Code -1 shows the jsonExcption
 * string. Any other code shows msg.obj, or networkError when that text is null or empty. Unlike
 * CustomGridHandler, no branch here dismisses a dialog.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.CustomDragGridView;

import java.util.ArrayList;

public class CustomGridResultHandler extends Handler {
    final CustomDragGridView view;

    public CustomGridResultHandler(CustomDragGridView view, Looper looper) {
        super(looper);

        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 == what) {
            // The cast throws ClassCastException if msg.obj holds anything but an ArrayList; a
            // null obj passes.
            ArrayList mKeyInfo = (ArrayList) msg.obj;
        } else if (-20017 == what) {
            String errMsg = (String) msg.obj;
            ChildActivityManager.showLoginExpiredDialog(view.getContext(), errMsg);
        } else {
            if (what == -1) {
                ToastUtil.show3(view.getContext(),
                        view.getResources().getString(R.string.jsonExcption));
            } else {
                String errMessage = (String) msg.obj;
                if ((errMessage != null) && (!TextUtils.isEmpty(errMessage))) {
                    ToastUtil.show3(view.getContext(), "" + errMessage);
                } else {
                    ToastUtil.show3(view.getContext(),
                            view.getResources().getString(R.string.networkError));
                }
            }
        }
    }

}
