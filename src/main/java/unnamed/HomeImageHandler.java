/*
 * Receives the result of the home background image download for a TabView. Code 1 with a file name
 * in obj loads that file from AppConfig.downloadImageDir and sets it as the image container
 * background. Any other code shows the tab_home_id_10 toast.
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
import android.widget.Toast;

import com.smarthome.view.TabView;

import java.io.File;

public class HomeImageHandler extends Handler {

	final TabView view;

	public HomeImageHandler(TabView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		int what = msg.what;
		Log.e(TabView.getLogTag(), "主页图片下载  what == " + what);

		if (what == 1) {
			// 获取图片并给背景设置上图片
			String filename = (String) msg.obj;
			// A null or empty name on code 1 does nothing and shows no toast.
			if (!TextUtils.isEmpty(filename)) {
				String filePath = AppConfig.downloadImageDir;

				filePath += File.separator + filename;

				// createFromPath returns null when the file cannot be decoded, so the container
				// then has its background removed.
				Drawable drawable = BitmapDrawable.createFromPath(filePath);
				TabView.getImageContainer(view).setBackgroundDrawable(drawable);
			}
		} else {
			Toast.makeText(view.getContext(),
					view.getResources().getString(R.string.tab_home_id_10), Toast.LENGTH_LONG)
					.show();
		}
	}
}
