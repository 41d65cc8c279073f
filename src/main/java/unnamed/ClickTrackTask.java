/*
 * Records a click on a custom push message with Umeng's UTrack, then shows the message's custom
 * text as a toast; CustomMessageHandler posts it to the main looper.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;

import com.umeng.message.UTrack;

class ClickTrackTask implements Runnable {
    final CustomMessageHandler owner;

    private final PushMessage msg;
    private final Context context;

    ClickTrackTask(CustomMessageHandler customMessageHandler, PushMessage msg, Context context) {
        this.owner = customMessageHandler;
        this.msg = msg;
        this.context = context;
    }

    @Override
    public void run() {
        // Uses the application context held by the owning handler, not the passed context, so
        // tracking does not depend on the lifetime of that context.
        UTrack.getInstance(owner.app.getApplicationContext()).trackMsgClick(msg);
        // The toast text is a fixed Chinese prefix followed by msg.custom.
        ToastUtil.showAlways(context, "自定义消息:" + msg.custom, R.drawable.ic_launcher);
    }
}
