/*
 * Handles replies to a TabView all-on/all-off request on the given looper. Code 10000 only logs
 * arg1, and code -1 shows the network-error toast. Any other code shows the text carried in obj.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.view.TabView;

public class AllOnOffHandler extends Handler {

	final TabView view;

	public AllOnOffHandler(TabView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		int what = msg.what;
		Log.e(TabView.getLogTag(), "allOnOrOffHandler what == " + what);
		if (what == 10000) {
			int arg1 = msg.arg1;
			Log.e(TabView.getLogTag(), "allOnOrOffHandler arg1 == " + arg1);
		} else if (what == -1) {
			Toast.makeText(view.getContext(),
					view.getResources().getString(R.string.http_network_error), Toast.LENGTH_LONG)
					.show();
		} else {

			// For other codes, obj is cast to String, so a non-String obj throws
			// ClassCastException. A null or empty text falls back to the unknown-error string.
			String msg2 = (String) msg.obj;
			// 请求失败
			if (TextUtils.isEmpty(msg2)) {
				msg2 = view.getResources().getString(R.string.http_unknow_error);
			}

			Toast.makeText(view.getContext(), msg2, Toast.LENGTH_LONG).show();
		}
	}
}
