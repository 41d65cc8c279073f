/*
 * Customizes how Umeng push messages are handled in the app. Custom (non-notification) messages
 * are handed to ClickTrackTask on the main looper, which records the click and shows a toast.
 * Notifications with style 1 are built from the item_msg_view layout, filled with the message's
 * title, text and icons; every other style falls back to the library's default notification.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.smarthome.app.YTApplication;
import com.umeng.message.UmengMessageHandler;

/**
 * 自定义消息类
 *
 * @see UmengMessageHandler
 *
 */
public class CustomMessageHandler extends UmengMessageHandler {
    /**
     * Used for its main looper here, and by ClickTrackTask for its application context.
     */
    final YTApplication app;

    /**
     * constructor with application
     * @param app
     */
    public CustomMessageHandler(YTApplication app) {
        super();
        this.app = app;
    }

    // 在主线程中统计消息点击并提示
    @Override
    public void dealWithCustomMessage(final Context context, final PushMessage msg) {
        // The toast in ClickTrackTask needs a looper thread, so the work is posted to the
        // application's main looper instead of running on the calling thread.
        new Handler(app.getMainLooper())
                .post(new ClickTrackTask(this, msg, context));
    }

    @Override
    public Notification getNotification(Context context,
                                        PushMessage msg) {
        // style is set on the pushed message, so the sender decides which layout is used.
        switch (msg.style) {
            // 根据PushMessage类中的style属性来设置自定义的通知
            case 1:
                // 利用NotificationCompat.Builder设置消息的样式
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                // RemoteViews is needed because the notification is drawn by the system process,
                // not by this app.
                RemoteViews myNotificationView = new RemoteViews(
                        context.getPackageName(), R.layout.item_msg_view);
                myNotificationView.setTextViewText(R.id.notification_title,
                        msg.title);
                myNotificationView.setTextViewText(R.id.notification_text,
                        msg.text);
                // The large and small icons come from the superclass helpers, so they follow the
                // same icon rules as the default notification.
                myNotificationView.setImageViewBitmap(
                        R.id.notification_large_icon, getLargeIcon(context, msg));
                myNotificationView.setImageViewResource(
                        R.id.notification_small_icon, getSmallIconId(context, msg));
                builder.setContent(myNotificationView);
                Notification mNotification = builder.build();
                // Sets contentView directly on the built Notification as well, so the custom
                // layout stays in place whatever the builder put there.
                mNotification.contentView = myNotificationView;
                return mNotification;
            // Every style except 1 uses the superclass's notification.
            default:
                // 其他样式使用默认通知
                return super.getNotification(context, msg);
        }
    }
}
