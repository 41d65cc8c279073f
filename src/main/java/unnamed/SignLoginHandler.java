/*
 * Handles the login result after registration. On 10000 it opens LoginActivity with the entered
 * username under the extra "UNAME", then finishes the sign-up screen with the forward animation.
 * Otherwise it shows the usual network-busy, server-error or auth-error toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.LoginActivity;
import com.smarthome.main.SignActivity;

    /** 注册完毕后登录的handler */
    public class SignLoginHandler extends Handler {

        final SignActivity activity;

        public SignLoginHandler(SignActivity activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            int code = message.what;
            if (10000 == code) {
                // The progress dialog is dismissed on both branches, so it closes whatever the
                // outcome.
                SignActivity.dismissDialog();

                // The username is read from the input field when the message arrives, not when the
                // request was sent.
                String uname = SignActivity.getUsernameInput(activity).getText().toString();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("UNAME", uname);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

            } else {
                SignActivity.dismissDialog();

                // -1 means the network failed. Other codes take their text from obj when it is
                // non-empty.
                if(-1 == code){
                    SignActivity.showToastFor(activity, activity.getResources().getString(R.string.net_work_busy_string));
                }else {
                    String error = (String) message.obj;
                    if(error!=null&&!TextUtils.isEmpty(error)){
                        SignActivity.showToastFor(activity, error);
                    }else {
                        SignActivity.showToastFor(activity, activity.getResources().getString(R.string.auth_error_string));
                    }

                }
            }
        }
    }
