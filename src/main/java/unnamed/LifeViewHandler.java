package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

import com.smarthome.view.MyLifeView;

/**
 * MyLifeView's scene list reply: 10000 fills the grid (no list empties it); an error keeps the
 * grid and shows the server's text. The spinner stops either way.
 */
public class LifeViewHandler extends Handler {
	final MyLifeView view;

	public LifeViewHandler(MyLifeView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MyLifeView.getRefreshLayout(view).setRefreshing(false);
		if (msg.what == 10000) {
			MyLifeView.getAdapter(view).setItems(msg.obj instanceof ArrayList ? (ArrayList) msg.obj : null);
		} else if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
			ToastUtil.show2(view.getContext(), (String) msg.obj, 0);
		}
	}
}
