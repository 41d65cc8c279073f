/*
 * Handles a user-info result on the given looper. Every message first reloads the activity. Code
 * 10000 stores the Person's phone and sets the phone-bound flag. Code -1 shows a network-busy
 * toast. Any other code shows the String in obj, or a generic auth error.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.smarthome.main.PersonalActivity;

/**
 * 获取用户信息handler
 */
public class PersonalHandler extends Handler {

    final PersonalActivity activity;

    public PersonalHandler(PersonalActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int code = message.what;

        // Runs before the code is checked, so it happens on success and failure alike.
        PersonalActivity.reload(activity);

        if (10000 == code) {
            Person person = (Person) message.obj;
            // A success carrying a null Person leaves the phone and the bound flag untouched.
            if (person != null) {
                PersonalActivity.setPhone(activity, person.getPhone());

                // The flag comes from the stored value. For example, a phone of "" gives false.
                if(!TextUtils.isEmpty(PersonalActivity.getPhone(activity))){
                    PersonalActivity.setPhoneBound(activity, true);
                }else {
                    PersonalActivity.setPhoneBound(activity, false);
                }

            }
        } else if (-1 == code) {
            ToastUtil.show2(activity, activity.getResources().getString(R.string.net_work_busy_string), Toast.LENGTH_SHORT);
        } else {
            String error = (String) message.obj;
            if (error != null && !TextUtils.isEmpty(error)) {
                ToastUtil.show2(activity, error, Toast.LENGTH_SHORT);
            } else {
                ToastUtil.show2(activity, activity.getResources().getString(R.string.auth_error_string), Toast.LENGTH_SHORT);
            }

        }
    }
}
