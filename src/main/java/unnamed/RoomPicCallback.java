/*
 * Turns a successful room-picture reply into Room objects. The value string is parsed as a JSON
 * array, and each element's id, pic_name and pic_url fill a new Room. The resulting list is then
 * sent to the handler with code 10000.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取房间图片回调
 * 
 * 
 */
class RoomPicCallback implements ResponseCallback
{

	final GwApiClient manager;

	private final Handler handler;

	RoomPicCallback(GwApiClient manager, Handler handler)
	{
		super();
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void onError(int req, int error, String msg)
	{
		Log.e(GwApiClient.TAG, "getRoomPic onError errorCode == " + error + "\narg2" + msg);
		handler.obtainMessage(error).sendToTarget();
	}

	@Override
	public void onResult(int req, ApiResponse response)
	{
		int errorCode = response.code;
		String result = response.value;
		if (10000 == errorCode)
		{
			// An empty value, or the literal text null, sends 10000 with no list, so the receiver
			// has to accept a null msg.obj.
			if (!TextUtils.isEmpty(result) && !"null".equals(result))
			{
				try
				{
					JSONArray array = new JSONArray(result);
					ArrayList list = new ArrayList();
					int len = array.length();
					for (int i = 0; i < len; i++)
					{
						JSONObject object = array.optJSONObject(i);
						Room room = new Room();
						// Missing keys fall back to id 0 and empty strings instead of failing the
						// parse.
						room.setPicId(object.optInt("id", 0));
						room.setPicName(object.optString("pic_name", ""));
						room.setPicUrl(object.optString("pic_url", ""));
						list.add(room);
					}
					handler.obtainMessage(errorCode, list).sendToTarget();
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					// Malformed JSON is reported as code -1 with no payload.
					handler.obtainMessage(-1).sendToTarget();
				}
			}
			else
			{
				handler.obtainMessage(errorCode).sendToTarget();
			}
		}
		else
		{
			handler.obtainMessage(errorCode ,response.message).sendToTarget();
		}
	}
}
