/*
 * Applies a gateway list result to TopBarView on the given looper. On code 10000 it picks the
 * gateway whose isLast is 1, or the first one if none has it. It copies that gateway's id, type
 * and status into AppConfig and the title bar, loads the list into the adapter and broadcasts
 * gate_chage. A null or empty list clears the adapter, shows the no-gateway title, hides the
 * status icon and still broadcasts gate_chage. Code -1 shows a network error, and other codes show
 * the text in obj.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.smarthome.view.TopBarView;

import java.util.ArrayList;

public class GateListHandler extends Handler {
	final TopBarView view;

	public GateListHandler(TopBarView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		Log.e(TopBarView.getLogTag(), "getGwhandler what == " + what);
		if (what == 10000) {
			boolean hasSelect = false;
			@SuppressWarnings("unchecked")
			ArrayList<GateWayExtInfo> lists = (ArrayList<GateWayExtInfo>) msg.obj;
			Log.e(TopBarView.getLogTag(), "lists == " + lists);
			if (lists != null && lists.size() > 0) {
				int size = lists.size();

				// Stops at the first item whose isLast is 1; for example, in isLast values [0,1,1]
				// index 1 wins and becomes the selected index.
				for (int i = 0; i < size; i++) {
					GateWayExtInfo item = lists.get(i);
					if (item.getIsLast() == 1) {
						hasSelect = true;
						TopBarView.setSelectedIndex(view, i);
						AppConfig.serverAddress = item.getGwId();
						AppConfig.logLevel = item.getType();
						AppConfig.serverPort = item.getStatus();
						view.setGatewayState(item.getStatus());
						String name = TopBarView.shortenGatewayName(view, item.getGwName());
						view.setTitle(name);
						break;
					}
				}

				// Without an adapter the new list is not shown. Otherwise, clear empties the
				// previous list object and setItems then replaces it with lists.
				if (TopBarView.getListAdapter(view) != null) {
					TopBarView.getListAdapter(view).clear();
					TopBarView.getListAdapter(view).setItems(lists);
				}

				if (size > 0) {
					// When no item had isLast 1, the first gateway is applied to AppConfig and the
					// title, but the selected index is left as it was.
					if (!hasSelect) {
						// 网关有，但是都没有之前选中的网关，则选择第一个网关
						GateWayExtInfo item = lists.get(0);
						AppConfig.serverAddress = item.getGwId();
						AppConfig.logLevel = item.getType();
						AppConfig.serverPort = item.getStatus();
						view.setGatewayState(item.getStatus());
						String name = TopBarView.shortenGatewayName(view, item.getGwName());
						view.setTitle(name);
					}

					Intent changeIntent = new Intent();
					changeIntent.setAction("com.smarthome.main.MainActivity.gate_chage");
					view.getContext().sendBroadcast(changeIntent);
				} else {

					Intent changeIntent = new Intent();
					changeIntent.setAction("com.smarthome.main.MainActivity.gate_chage");
					view.getContext().sendBroadcast(changeIntent);

					Intent changeIntent1 = new Intent();
					changeIntent1.setAction("com.smarthome.main.MainActivity.gate_none");
					view.getContext().sendBroadcast(changeIntent1);

				}

			} else {
				// 1. 网关列表没有网关，清除 adapter 里面的元素
				// 2. 更改状态栏中的名字，无网关
				// 3。更改状态栏图标，不显示
				if (TopBarView.getListAdapter(view) != null) {
					TopBarView.getListAdapter(view).clear();
				}

				// With no gateways, the title text is set directly to the no-gateway message
				// rather than going through setTitle.
				TopBarView.getTitleView(view).setText(
						view.getResources().getString(R.string.toast_no_gate_error));

				TopBarView.getStatusIcon(view).setVisibility(View.GONE);
				Intent changeIntent = new Intent();
				changeIntent.setAction("com.smarthome.main.MainActivity.gate_chage");
				view.getContext().sendBroadcast(changeIntent);
			}

		} else if (what == -1) {
			Toast.makeText(view.getContext(),
					view.getResources().getString(R.string.http_network_error), Toast.LENGTH_LONG)
					.show();
		} else {

			String msg2 = (String) msg.obj;
			// 请求失败
			if (TextUtils.isEmpty(msg2)) {
				msg2 = view.getResources().getString(R.string.http_unknow_error);
			}

			Toast.makeText(view.getContext(), msg2, Toast.LENGTH_LONG).show();
		}

	}
}
