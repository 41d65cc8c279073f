/*
 * Handles a rename reply the same way as RenameIntIdHandler, with the adapter, row position and
 * new name given by DeviceRenameConfirmClickListener. On success the row's DeviceInfo takes the
 * new channel name and a short toast confirms it. what -1 toasts a network error, and other codes
 * toast the server text or a generic error. Each outcome ends with a refresh of
 * MyHomeUpdateActivity and its refreshing state set to false.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.main.MyHomeUpdateActivity;

// 重命名结果
class RenameStringIdHandler extends Handler {
	final DeviceRenameConfirmClickListener parent;
	private final TextListAdapter adapter;
	private final String name;
	private final int position;

	RenameStringIdHandler(DeviceRenameConfirmClickListener listener, Looper looper, TextListAdapter listAdapter, int i, String str) {
		super(looper);
		this.parent = listener;
		this.adapter = listAdapter;
		this.position = i;
		this.name = str;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		int i = message.what;
		if (10000 == i) {
			// With no adapter only the list update is skipped; the toast and the refresh still
			// happen.
			if (this.adapter != null) {
				((DeviceInfo) this.adapter.getItem(this.position)).setChannelName(this.name);
				this.adapter.notifyDataSetChanged();
			}
			ToastUtil.show2(this.parent.parent.owner.activity, this.parent.parent.owner.activity.getResources().getString(R.string.rename_suc), 0);
		} else if (-1 == i) {
			ToastUtil.showAlways(this.parent.parent.owner.activity.getApplicationContext(),
					this.parent.parent.owner.activity.getResources().getString(R.string.abnormal_net), R.drawable.toastshow_p);
		} else {
			// A null or empty obj falls back to the generic server-error string.
			String message2 = (String) message.obj;
			if (TextUtils.isEmpty(message2)) {
				ToastUtil.showAlways(this.parent.parent.owner.activity.getApplicationContext(),
						this.parent.parent.owner.activity.getResources().getString(R.string.abnormal_server), R.drawable.toastshow_p);
			} else {
				ToastUtil.showAlways(this.parent.parent.owner.activity.getApplicationContext(), message2, R.drawable.toastshow_p);
			}
		}
		MyHomeUpdateActivity.triggerRefresh(this.parent.parent.owner.activity);
		MyHomeUpdateActivity.getRefreshLayout(this.parent.parent.owner.activity).setRefreshing(false);
	}
}
