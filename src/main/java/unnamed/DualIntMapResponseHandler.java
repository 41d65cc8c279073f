/*
 * Parses a successful reply's value into a map and posts it along with two ints given at
 * construction, so the receiver can tell which group and channel the map belongs to.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

class DualIntMapResponseHandler implements ResponseCallback
{
	final  GatewayApi owner;
	private final Handler handler;
	private final int first;
	private final int second;

	DualIntMapResponseHandler(GatewayApi owner, Handler handler, int groupId, int chlno) {
		this.owner = owner;
		this.handler = handler;
		this.first = groupId;
		this.second = chlno;
	}

	@Override
	public void onError(int requestId, int i, String s) {
		handler.obtainMessage(i).sendToTarget();

	}

	@Override
	public void onResult(int requestId, ApiResponse statusline)
	{
		int l = statusline.code;
		if(10000 == l)
		{
			String s = statusline.value;
			// Only a null or empty value skips parsing; the literal text "null" is passed on to
			// GatewayApi.parseDoubleMap.
			if(TextUtils.isEmpty(s))
			{
				this.handler.obtainMessage(l).sendToTarget();
			} else
			{
				HashMap hashmap = GatewayApi.parseDoubleMap(s);
				// first goes to arg1 and second to arg2: group 3 and channel 2 arrive as msg.arg1
				// == 3 and msg.arg2 == 2.
				handler.obtainMessage(l, this.first, this.second, hashmap).sendToTarget();
			}
		} else
		{
			this.handler.obtainMessage(l, statusline.message).sendToTarget();
		}
	}
}
