/*
 * Routes the launch screen by message.what: 0 opens the main screen, 1 the intro, and 2 the login.
 * The launch activity then finishes with the forward animation in every case.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.smarthome.main.LoginActivity;
import com.smarthome.main.MainActivity;
import com.smarthome.main.StartUpActivity;
import com.smarthome.startup.ShowIntroActivity;

/** 前端启动页面handler */
public class StartUpHandler extends Handler  {

    /**
     * 启动界面
     */
    final StartUpActivity activity;

    public StartUpHandler(StartUpActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int type = message.what;
        Log.e("aa", "h what == "+type);
        // Any other value starts nothing but still finishes. For example, what == 3 just closes
        // the launch screen.
        switch (type) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, ShowIntroActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }


}
