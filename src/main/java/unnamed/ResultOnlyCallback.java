/*
 * Reply callback for requests where only the result code matters. Code 10000 goes to the handler
 * with no payload. Other codes carry the response message as msg.obj. Transport errors are sent as
 * the bare error code.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

/**
 * 返回结果回调
 * 
 * 
 */
class ResultOnlyCallback implements ResponseCallback
{

	final GwApiClient manager;

	private final Handler handler;

	ResultOnlyCallback(GwApiClient manager, Handler handler)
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
		if (10000 == errorCode)
		{
			handler.obtainMessage(errorCode).sendToTarget();
		}
		else
		{
			handler.obtainMessage(errorCode ,response.message).sendToTarget();
		}
	}
}
