/*
 * Parses a channel-list response into DeviceInfo objects for one group and posts them to a
 * Handler. On code 10000 the value string is read as a JSON array, and each element becomes a
 * DeviceInfo tagged with the constructor's groupId and given an icon resource chosen from its
 * type, status and re_type. The finished list goes out as the message obj. Other codes, parse
 * failures and transport errors each produce a message whose what is the code, or -1 for bad JSON.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetChannelsCallback implements ResponseCallback {

	final GwApiClient owner;
	private final Handler handler;
	/**
	 * This value is stamped onto every parsed device through setGroupId.
	 */
	private final int groupId;
	
	GetChannelsCallback(GwApiClient  owner,Handler arg2, int groupId) {
		this.owner = owner;
		this.handler = arg2;
		this.groupId = groupId;
	}
	 
	@Override
	public void onError(int arg1, int arg2, String arg3) {
		// The error code is posted before the text is logged, and the text is not forwarded.
		this.handler.obtainMessage(arg2).sendToTarget();
		Log.e(GwApiClient.TAG, "getGroup onError errorCode == " + arg2
				+ "\narg2" + arg3);
	}

	@Override
	public void onResult(int arg1, ApiResponse arg2) {

		if (10000 == arg2.code) {
			String value = arg2.value;
			// An empty value or the literal text null means no channels, so the code is sent alone
			// with no list.
			if (TextUtils.isEmpty(value) || "null".equals(value)) {
				this.handler.obtainMessage(arg2.code).sendToTarget();
			} else {
				try {
					JSONArray jArray = new JSONArray(value);
					ArrayList<DeviceInfo> devices = new ArrayList<DeviceInfo>();
					for (int i = 0, n = jArray.length(); i < n; i++) {
						JSONObject jobj = jArray.optJSONObject(i);
						DeviceInfo deviceInfo = new DeviceInfo();
						int chlId = jobj.optInt("chl_id", 0);
						deviceInfo.setChannelId(chlId);
						deviceInfo.setChannelName(jobj.optString("chl_name",
								""));
						deviceInfo.setChannelNo(jobj.optInt("chl_no", 0));
						// A missing chl_status defaults to 2, which below selects socket_offline,
						// switch_offline or door_lock_close depending on type.
						int chlStatus = jobj.optInt("chl_status", 2);
						deviceInfo.setChannelStatus(chlStatus);
						deviceInfo.setDevId(jobj.optString("dev_id", ""));
						deviceInfo
								.setIsTimming(jobj.optInt("is_timming", 0));
						int type = jobj.optInt("type", 0);
						deviceInfo.setType(type);
						deviceInfo.setGroupId(groupId);
						int reType  = jobj.optInt("re_type", 0);
						deviceInfo.setExtraIndex(reType);
						// Types 0 and 1 use the online drawable only when status is 1, type 2
						// always gets the colour light, type 4 maps status 1, 2 and 4 to lock
						// drawables, and type 7 picks by re_type 1 to 4. Any other type, lock
						// status or re_type leaves the image index unset.
						switch (type) {
						case 0:
							deviceInfo
									.setDevImgIndex( chlStatus == 1 ? R.drawable.socket_online
											: R.drawable.socket_offline);
							break;
						case 1:
							deviceInfo.setDevImgIndex( chlStatus == 1 ? R.drawable.switch_online : R.drawable.switch_offline);
							break;
						case 2:
							deviceInfo
									.setDevImgIndex( R.drawable.colour_light_online);
							break;
						case 4:
							if (1 == deviceInfo.getChannelStatus()) {
								deviceInfo
										.setDevImgIndex( R.drawable.door_lock_open);
							} else if (2 == deviceInfo.getChannelStatus()) {
								deviceInfo.setDevImgIndex( R.drawable.door_lock_close);
							} else if (4 == deviceInfo.getChannelStatus()) {
								deviceInfo
										.setDevImgIndex( R.drawable.door_lock_warming);
							}

							break;
						case 7:
							switch (reType) {
							case 1:
								deviceInfo
										.setDevImgIndex( R.drawable.images1_online);
								break;
							case 2:
								deviceInfo
										.setDevImgIndex( R.drawable.aircleaner);
								break;
							case 3:
								deviceInfo
								.setDevImgIndex( R.drawable.aircon);
								break;
							case 4:
								deviceInfo
								.setDevImgIndex( R.drawable.apply_winder_001);
								break;
							}
							break;
						}
						deviceInfo.setDev(true);
						devices.add(deviceInfo);
					}
					this.handler
							.obtainMessage(arg2.code, devices)
							.sendToTarget();
				} catch (JSONException e) {
					// Any malformed JSON abandons the whole list, and the Handler receives what -1
					// instead.
					e.printStackTrace();
					this.handler.obtainMessage(-1)
							.sendToTarget();
				}
			}

		} else {
			// A code other than 10000 forwards the server message as obj for display.
			this.handler.obtainMessage(arg2.code, arg2.message).sendToTarget();
		 
		}
	}

}
