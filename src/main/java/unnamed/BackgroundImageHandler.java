/*
 * Applies the result of a home-page image download on the looper it is given. A what of 1 carries
 * an image file name in obj, which is loaded from the download directory and set as the background
 * of the activity's background layout. Any other what shows a failure toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.main.MyHomeUpdateActivity;

import java.io.File;

public class BackgroundImageHandler extends Handler {
    final MyHomeUpdateActivity activity;
    public BackgroundImageHandler(MyHomeUpdateActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int result = message.what;
        Log.e(MyHomeUpdateActivity.getClassName(), "主页图片下载  what == " + result);
        // Only 1 counts as success, so any other code, 0 included, goes to the failure toast.
        if (result == 1) {
            String imageName = (String) message.obj;
            if (!TextUtils.isEmpty(imageName)) {
                // The path is the download directory, a separator, then the name; if the file
                // cannot be decoded, createFromPath returns null and the background is left as it
                // was.
                Drawable drawable = BitmapDrawable.createFromPath(AppConfig.downloadImageDir + File.separator + imageName);
                if( drawable != null && MyHomeUpdateActivity.getBackgroundLayout(activity) != null) {
                    MyHomeUpdateActivity.getBackgroundLayout(activity).setBackgroundDrawable(drawable);
                }
            }
        } else {
            ToastUtil.showAlways(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.pic_download_fail), R.drawable.ic_status_unknown);
        }
    }
}
