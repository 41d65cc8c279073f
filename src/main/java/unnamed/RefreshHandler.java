/*
 * Completes a delete started from DeleteRequestClickListener. On success it closes the
 * confirmation dialog and drops the item at the saved position from the TextListAdapter. On
 * failure it leaves the dialog open and toasts the server's message or a generic error.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

// 刷新界面
class RefreshHandler extends Handler {
	private final TextListAdapter adapter;
	private final MessageDialog dialog;
	/**
	 * Fixed when the request was made, so the adapter's list must not shift before the reply
	 * arrives.
	 */
	private final int position;
	final DeleteRequestClickListener parent;

	RefreshHandler(DeleteRequestClickListener listener, Looper looper, MessageDialog messageDialog, TextListAdapter listAdapter, int i) {
		super(looper);
		this.parent = listener;
		this.dialog = messageDialog;
		this.adapter = listAdapter;
		this.position = i;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 10000) {
			this.dialog.dismiss();
			this.adapter.removeItem(this.position);
			this.adapter.notifyDataSetChanged();
		} else {
			String str = (String) message.obj;
			if (TextUtils.isEmpty(str)) {
				ToastUtil.showAlways(this.parent.outer.outer.activity.getApplicationContext(), this.parent.outer.outer.activity.getResources().getString(R.string.abnormal_server),
						R.drawable.toastshow_p);
			} else {
				ToastUtil.showAlways(this.parent.outer.outer.activity.getApplicationContext(), str, R.drawable.toastshow_p);
			}
		}
	}
}
