/*
 * Forwards a delete tap on a gateway row to the adapter's handler as message 2, with the row's
 * gateway as obj. DeviceActionHandler treats code 2 as a delete confirmation.
 */
package unnamed;

import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {
    final GatewayListAdapter owner;
    private final GateWayInfo device;
    DeleteItemClickListener(GatewayListAdapter owner, GateWayInfo device) {
        this.owner = owner;
        this.device = device;
    }
    @Override
    public void onClick(View view) {
        owner.handler.obtainMessage(2, device).sendToTarget();
    }
}
