/*
 * Reports request outcomes for the CustomDragGridView on the looper it is given. Code -20017 opens
 * the login-expired dialog with the text in msg.obj. Code -1 shows the jsonExcption string. Any
 * other code except 10000 shows msg.obj as a toast, or the networkError string when that text is
 * null or empty. Every message, 10000 included, ends by dismissing the DialogUtil dialog.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.CustomDragGridView;

public class CustomGridHandler extends Handler
{
    final CustomDragGridView view;

    public CustomGridHandler(CustomDragGridView view, Looper looper) {
        super(looper);

        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (10000 != what) {
            if (-20017 == what) {
                String errMsg = (String) msg.obj;
                ChildActivityManager.showLoginExpiredDialog(view.getContext(), errMsg);
            } else {
                DialogUtil.dismissDialog();

                if (what == -1) {
                    ToastUtil.show3(view.getContext(),
                            view.getResources().getString(R.string.jsonExcption));
                } else {
                    String errMessage = (String) msg.obj;
                    // A null or empty msg.obj falls back to the networkError string.
                    if ((errMessage != null) && (!TextUtils.isEmpty(errMessage))) {
                        ToastUtil.show3(view.getContext(), "" + errMessage);
                    } else {
                        ToastUtil.show3(view.getContext(),
                                view.getResources().getString(R.string.networkError));
                    }
                }
            }
        }
        DialogUtil.dismissDialog();
    }
}
