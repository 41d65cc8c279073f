/*
 * Parses a group-list response into Room objects with their channel devices and posts the list to
 * a Handler. It also records each group's is_last flag and uses its own re_type icon table. Code
 * 10000 with a non-empty value is parsed as a JSON array of groups, and each group's chaList is
 * parsed into DeviceInfo entries whose icon comes from type, status and re_type. Empty results,
 * other codes, bad JSON and transport errors each post a message keyed by the code, or by -1 for
 * bad JSON.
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

class GetGroupTypedCallback  implements ResponseCallback{

	final GwApiClient owner;
	private final Handler handler;
	
	GetGroupTypedCallback(GwApiClient     owner,   Handler arg2   ) {
		this.owner = owner;
		this.handler = arg2;
	}
	   
	@Override
	public void onError(int arg1, int arg2, String arg3) {
		Log.e(GwApiClient.TAG, "getGroup onError errorCode == " + arg2
				+ "\narg2" + arg3);
		this.handler.obtainMessage(arg2).sendToTarget();
	}

	@Override
	public void onResult(int arg1, ApiResponse arg2) {
		 
		if (10000 == arg2.code) {
			String value = arg2.value;
			// An empty or literal null value posts the code with no room list.
			if (TextUtils.isEmpty(value) || "null".equals(value)) {
				this.handler.obtainMessage(arg2.code).sendToTarget();
			} else {
				try {
					JSONArray jArray = new JSONArray(value);
					ArrayList<Room> rooms = new ArrayList<Room>();
					for (int i = 0, n = jArray.length(); i < n; i++) {
						Room room =  new Room();
						 
						JSONObject jobj = jArray.optJSONObject(i);
						int grpId = jobj.optInt("grp_id", 0);
						room.setGrpId(grpId);
						room.setGrpName(jobj.optString("grp_name", ""));
						room.setGwId(jobj.optString("gw_id", ""));
						room.setType(jobj.optInt("type", 0));
						room.setPicUrl(jobj.optString("pic_url", ""));
						room.setPicName(jobj.optString("pic_name", ""));
						// is_last defaults to 0 when it is absent.
						room.setIsLast(jobj.optInt("is_last", 0));
						// optString gives the JSON text of chaList even when it is a nested array,
						// so it can be parsed again here. An empty or null chaList leaves the room
						// empty.
						String chaList = jobj.optString("chaList", "");
						if (!TextUtils.isEmpty(chaList)
								&& !"null".equals(chaList)) {
							JSONArray chaJArray = new JSONArray(chaList);
							for (int j = 0, c = chaJArray.length(); j < c; j++) {
								JSONObject chaJObj = chaJArray
										.optJSONObject(j);
								DeviceInfo deviceInfo = new DeviceInfo(); 
								deviceInfo.setChannelId(chaJObj.optInt("chl_id",
										0));
								deviceInfo.setChannelName(chaJObj.optString(
										"chl_name", ""));
								deviceInfo.setChannelNo(chaJObj.optInt("chl_no",
										0));
								// chl_status defaults to 2, so a channel without a status gets an
								// offline socket or switch drawable or a closed lock drawable.
								int chlStatus = chaJObj.optInt("chl_status",
										2);
								deviceInfo.setChannelStatus(chlStatus);
								deviceInfo.setDevId(chaJObj.optString("dev_id",
										""));
								deviceInfo.setIsTimming(chaJObj.optInt(
										"is_timming", 0));
								int type = chaJObj.optInt("type", 0);
								deviceInfo
										.setType(type);
								int reType = chaJObj.optInt(
										"re_type", 0);
								deviceInfo.setExtraIndex(reType);
								// Types 0 and 1 depend on status 1, type 2 is fixed, and type 4
								// depends on status 1, 2 or 4. Other types leave the image index
								// unset.
								switch (type) {
								case 0:
									deviceInfo
											.setDevImgIndex( chlStatus == 1 ? R.drawable.socket_online
													: R.drawable.socket_offline);
									break;
								case 1:
									deviceInfo
											.setDevImgIndex( chlStatus == 1 ? R.drawable.switch_online
													: R.drawable.switch_offline);
									break;
								case 2:
									deviceInfo
											.setDevImgIndex( R.drawable.colour_light_online);
									break;
								case 4:
									if (1 == deviceInfo
											.getChannelStatus()) {
										deviceInfo
												.setDevImgIndex( R.drawable.door_lock_open);
									} else if (2 == deviceInfo
											.getChannelStatus()) {
										deviceInfo
												.setDevImgIndex( R.drawable.door_lock_close);
									} else if (4 == deviceInfo
											.getChannelStatus()) {
										deviceInfo
												.setDevImgIndex( R.drawable.door_lock_warming);
									}
									break;
								case 7:
									// re_type 0 maps to curtain_control and there is no re_type 4
									// case. As a result, a type-7 channel with no re_type still
									// gets an icon, while re_type 4 or anything above 3 gets none.
									switch (reType) {
									case 0:
										deviceInfo
												.setDevImgIndex( R.drawable.curtain_control);
										break;
									case 1:
										deviceInfo
												.setDevImgIndex( R.drawable.images1_online);
										break;
									case 2:
										deviceInfo.setDevImgIndex( R.drawable.aircleaner);
										break;
									case 3:
										deviceInfo.setDevImgIndex( R.drawable.aircon);
										break;
									}
									break;
								}
								deviceInfo.setDev(true);
								room.addDev(deviceInfo);
							}
						}
						rooms.add(room);
					}

					this.handler.obtainMessage(arg2.code, rooms).sendToTarget();

				} catch (JSONException e) {
					// A single parse failure drops every room, and the Handler receives what -1.
					e.printStackTrace();
					this.handler.obtainMessage(-1).sendToTarget();
				}
			}

		} else {
			// Other codes send the server message as obj.
			this.handler.obtainMessage(arg2.code, arg2.message).sendToTarget();
		 
		}
	}

}
