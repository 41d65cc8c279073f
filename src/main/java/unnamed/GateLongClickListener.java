/*
 * Handles long presses on MyHomeActivity's device list. Only when AppConfig.logLevel is 1 does it
 * read the pressed DeviceInfo. For entries flagged as devices it opens a FileActionDialog wired to
 * rename, delete and move handlers. When logLevel is not 1, it shows the unauthorized toast
 * instead.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.smarthome.view.MyHomeActivity;

import java.util.ArrayList;

public class GateLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyHomeActivity activity;
	private final TextListAdapter adapter;
	private final ArrayList devices;

	public GateLongClickListener(MyHomeActivity activity, TextListAdapter adapter,
			ArrayList devices) {
		this.activity = activity;
		this.adapter = adapter;
		this.devices = devices;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long arg3) {

		Log.e("aa", "长按 position == " + position);

		if (AppConfig.logLevel == 1) {
			DeviceInfo devItem = (DeviceInfo) adapter.getItem(position);

			String devId = devItem.getDevId();
			boolean isDev = devItem.isDevFlag();

			Log.e(MyHomeActivity.getTag(), "长按 isDev == " + isDev);
			// Entries whose isDevFlag is false get neither a dialog nor a toast.
			if (isDev) {
				// 操作弹出框，包含重命名、删除和移动
				final FileActionDialog actionDialog = new FileActionDialog(activity);
				actionDialog.show();

				// 重命名
				actionDialog.setRenameListener(new GateRenameClickListener(this, actionDialog, devItem, devId));
				// 删除
				actionDialog.setDeleteListener(new GateDeleteClickListener(this, actionDialog, devId, devItem));
				// 移动
				actionDialog.setMoveListener(new ChannelSelectClickListener(this, actionDialog, devItem, devices));
			}
		} else {
			ToastUtil.show2(activity, activity.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT);
		}
		// Returns true in every case, so the long press is consumed.
		return true;
	}
}
