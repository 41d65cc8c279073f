/*
 * Switches the active gateway when an entry in the TopBarView popup list is picked. It marks the
 * entry selected, updates title and state icon, and copies the gateway id, type and status into
 * AppConfig's static fields. It then broadcasts a SHOW_STATE value, requests the gateway list
 * again with the view's updateHandler, refreshes the list and closes the popup.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.view.TopBarView;

public class GateItemClickListener implements AdapterView.OnItemClickListener {
	final TopBarView view;

	public GateItemClickListener(TopBarView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		// 1. 更改之前选择Flag
		TopBarView.setSelectedIndex(view, position);
		GateWayExtInfo item = (GateWayExtInfo) TopBarView.getListAdapter(view).getItem(position);
		TopBarView.setGatewayName(view, item.getGwId());
		String name = TopBarView.shortenGatewayName(view, item.getGwName());
		view.setTitle(name);

		// 设置网关状态
		AppConfig.serverPort = item.getStatus();
		view.setGatewayState(item.getStatus());
		// 2. 发送广播
		Intent switchIntent = new Intent();
		// Type 1 sends SHOW_STATE 1, and any other type sends 2.
		if (1 == item.getType()) {
			switchIntent.putExtra("SHOW_STATE", 1);
		} else {
			switchIntent.putExtra("SHOW_STATE", 2);
		}
		switchIntent.setAction("com.smarthome.main.MainActivity.show_add_btn_scene");
		view.getContext().sendBroadcast(switchIntent);

		// Taken from TopBarView after setGatewayName was given the item's gwId above.
		AppConfig.serverAddress = TopBarView.getGatewayName(view);
		AppConfig.logLevel = item.getType();
		Log.e(TopBarView.getLogTag(), "网关类型  gateType == " + AppConfig.logLevel);

		// 3. 请求网关列表
		GwApiClient.getInstance(view.getContext()).getUserGwList(TopBarView.getGatewayName(view),
				view.updateHandler);
		// 4. 列表刷新
		TopBarView.getListAdapter(view).notifyDataSetChanged();
		// 5. 隐藏网关窗口
		TopBarView.getPopupWindow(view).dismiss();
	}

}
