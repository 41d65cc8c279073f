/*
 * Handles taps on the live-view menu grid. It marks only the tapped ConfigItem as enabled, so the
 * menu shows a single selection. It then dispatches on the item's status code: 1 refreshes the
 * controls, 2 re-initialises the fields, 3 takes a snapshot, 4 opens the captured files, 5 posts a
 * video-mode change and 6 offers a choice of cameras.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.camera.CaptureFileActivity;
import com.smarthome.gtc.LiveViewActivity;

import java.util.ArrayList;

/**
 * Live View
 * 实现了Menu item的点击事件监听器接口
 */
public class LiveViewItemClickListener implements AdapterView.OnItemClickListener {

	final LiveViewActivity activity;

	public LiveViewItemClickListener(LiveViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, final int position, long id) {
		ConfigItem item = (ConfigItem) LiveViewActivity.getMenuAdapter(activity).getItem(
				position);// 获取到ConfigItem
		// A null item means there is nothing to dispatch, so the selection state is left
		// unchanged.
		if (item == null) {
			return;
		}

		// The status value, not the position, picks the action below.
		int itemId = item.getStatus();// 获取到ConfigItem的id
		for (int i = 0; i < LiveViewActivity.getMenuItems(activity).size(); i++) {

			if (i == position) {
				((ConfigItem) LiveViewActivity.getMenuItems(activity).get(i)).setEnabled(true);
			} else {
				((ConfigItem) LiveViewActivity.getMenuItems(activity).get(i)).setEnabled(false);
			}
		}
		LiveViewActivity.getMenuAdapter(activity).notifyDataSetChanged();

		// 判断item的id跳转到相应界面
		Log.e("aa", "itemId == " + itemId);
		switch (itemId) {
		case 1:
			LiveViewActivity.refreshControls(activity);
			break;
		case 2:
			activity.initFields();
			break;
		case 3:
			// 可用内存足够时才抓拍
			long freeMemory = (int) Runtime.getRuntime().freeMemory() / 1024 / 1024 * 1024L;
			if (100L < freeMemory) {
				LiveViewActivity.takeSnapshot(activity);
			} else {
				LiveViewActivity.showMessage(activity, "可使用内存不足");
			}
			break;
		case 4:
			// 查看抓拍图片
			Intent intent = new Intent(activity.getApplicationContext(), CaptureFileActivity.class);
			activity.startActivity(intent);
			break;
		case 5:
			// The video-mode command is posted on the activity's handler with a 10 ms delay rather
			// than sent inline.
			LiveViewActivity.getHandler(activity).postDelayed(new VideoModeRunnable(this), 10);
			break;

		case 6:
			// Only cameras whose type is not 7 are offered in the dialog. An empty or null camera
			// list gives the no-device message.
			ArrayList<DeviceInfo> bridgeCamera = new ArrayList<DeviceInfo>();
			if (null != LiveViewActivity.getCameraList(activity) && LiveViewActivity.getCameraList(activity).size() > 0) {

				for (DeviceInfo deviceInfo : (ArrayList<DeviceInfo>) LiveViewActivity.getCameraList(activity)) {

					if (7 != deviceInfo.getType()) {
						bridgeCamera.add(deviceInfo);
					}
				}
			}
			if (null != bridgeCamera && bridgeCamera.size() > 0) {
				GridMenuDialog dialog = new GridMenuDialog(activity, bridgeCamera);
				dialog.show();
			} else {
				LiveViewActivity.showMessage(activity, "当前摄像头下没有设备");
			}
			break;
		default:
			break;
		}
	}
}
