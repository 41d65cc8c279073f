/*
 * Parses a successful reply into a map through GatewayApi.parseStringMap and posts it tagged with
 * the group id given at construction.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

class IntMapResponseHandler implements ResponseCallback
{
	final  GatewayApi owner;
	private final Handler handler;
	private final int groupId;

	IntMapResponseHandler(GatewayApi owner, Handler handler, int pendingstatus) {
		this.owner = owner;
		this.handler = handler;
		this.groupId = pendingstatus;
	}

	@Override
	public void onError(int i, int pendingstatus, String s) {
		handler.obtainMessage(pendingstatus).sendToTarget();

	}

	@Override
	public void onResult(int i, ApiResponse statusline)
	{
		int l = statusline.code;
		if(10000 == l)
		{
			String s = statusline.value;
			// A null or empty value posts the bare code with no map and arg1 left at 0; the text
			// "null" is not treated as empty here.
			if(TextUtils.isEmpty(s))
			{
				handler.obtainMessage(l).sendToTarget();
			} else
			{
				HashMap hashmap = GatewayApi.parseStringMap(s);
				// groupId goes to arg1, and arg2 is fixed at 0.
				handler.obtainMessage(l, groupId, 0, hashmap).sendToTarget();
			}
		} else
		{
			handler.obtainMessage(l, statusline.message).sendToTarget();
		}
	}
}
