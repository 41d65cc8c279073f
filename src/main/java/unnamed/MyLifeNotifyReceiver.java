/*
 * Receives broadcasts for MyLifeActivity. The gateway-change and add-scene actions start the
 * refresh spinner and request the scene list through GatewayApi; the activity's data handler
 * receives that list. The show-add-button action shows the add button only when SHOW_STATE is 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smarthome.main.MyLifeActivity;

/**
 * 网关变化或添加情景时刷新情景列表，并控制添加按钮的显示
 */
public class MyLifeNotifyReceiver extends BroadcastReceiver {
	final MyLifeActivity activity;

	public MyLifeNotifyReceiver(MyLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.e(MyLifeActivity.getTag(), "NotifyFreshBroast action == " + action);
		if ("com.smarthome.main.MainActivity.gate_chage".equals(action) 
				|| "com.smarthome.main.MainActivity.add_scene".equals(action)) {
			MyLifeActivity.getRefreshLayout(activity).setRefreshing(true);
			GatewayApi.getInstance(activity).getSceneList(MyLifeActivity.getDataHandler(activity));
		} else if ("com.smarthome.main.MainActivity.show_add_btn_scene".equals(action)) {
			// A missing extra defaults to 2, which makes the button INVISIBLE, so it still keeps
			// its layout space.
			int state = intent.getIntExtra("SHOW_STATE", 2);
			if (1 == state) {
				MyLifeActivity.getAddButton(activity).setVisibility(View.VISIBLE);
			} else {
				MyLifeActivity.getAddButton(activity).setVisibility(View.INVISIBLE);
			}
		}
	}

}
