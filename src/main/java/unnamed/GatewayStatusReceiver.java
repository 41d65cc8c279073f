/*
 * Updates MainActivity's gateway name and top bar when a gateway broadcast arrives. A change
 * action shows AppConfig.serverAddress as the name, and a none action clears the name and resets
 * the bar. Any other action is only logged.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.smarthome.main.MainActivity;

// 获取网关状态
public class GatewayStatusReceiver extends BroadcastReceiver {

	final MainActivity activity;
	public GatewayStatusReceiver(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.e(MainActivity.getClassName(), "NotifyGatewayBroast action == " + action);
		if ("com.smarthome.main.MainActivity.gate_chage".equals(action)) {
			// The shared static is read when the broadcast is received, so it must be set before
			// the broadcast is sent.
			MainActivity.getNameText(this.activity).setText(AppConfig.serverAddress);		
		} else if ("com.smarthome.main.MainActivity.gate_none".equals(action)) {
			//无网关时清空网关名称
			MainActivity.getTopBar(this.activity).setGatewayState(999);
			MainActivity.getNameText(this.activity).setText("");
			MainActivity.getTopBar(this.activity).setTitle(this.activity.getResources().getString(R.string.scanCodeTitle));
		}
	}
}
