/*
 * Posts a message with what 3, carrying the clicked row's GateWayInfo, to GatewayListAdapter's
 * handler, which processes it on that handler's thread.
 */
package unnamed;

import android.view.View;

// 点击后把网关信息交给适配器的 handler 处理
class ForwardClickListener implements View.OnClickListener {
	private final GateWayInfo item;
	final GatewayListAdapter outer;

	ForwardClickListener(GatewayListAdapter owner, GateWayInfo info) {
		this.outer = owner;
		this.item = info;
	}

	@Override
	public void onClick(View view) {
		this.outer.handler.obtainMessage(3, this.item).sendToTarget();
	}
}
