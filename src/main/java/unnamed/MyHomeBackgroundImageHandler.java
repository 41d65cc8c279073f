package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.view.MyHomeActivity;

import java.io.File;

/**
 * Description :主页图片
 */
public class MyHomeBackgroundImageHandler extends Handler {

    public MyHomeBackgroundImageHandler(MyHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    final MyHomeActivity activity;

    @Override
    public void handleMessage(Message message) {
        // Receives the home background image download result.
        int what = message.what;
        super.handleMessage(message);
        Log.e(MyHomeActivity.getTag(), "主页图片下载  what == " + what);
        // 1 means the download finished. obj is the file name inside downloadImageDir.
        if (what == 1) {
            String name = (String) message.obj;
            if (!TextUtils.isEmpty(name)) {
                Drawable bd = BitmapDrawable.createFromPath(AppConfig.downloadImageDir
                        + File.separator + name);
                // A missing or undecodable file gives null, and the current background stays.
                if (bd != null && MyHomeActivity.getRootLayout(activity) != null) {
                    MyHomeActivity.getRootLayout(activity).setBackgroundDrawable(bd);
                }
            }
        } else {
            // Any code other than 1 shows a toast.
            ToastUtil.showAlways(activity.getApplicationContext(), activity
                    .getResources()
                    .getString(R.string.strings_lxsb), R.drawable.ic_launcher);
        }
    }
}
