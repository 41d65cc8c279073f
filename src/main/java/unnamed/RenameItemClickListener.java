/*
 * Forwards a rename tap on a gateway row to the adapter's handler as message 1, with the row's
 * gateway as obj. DeviceActionHandler opens the rename dialog for code 1.
 */
package unnamed;

import android.view.View;

class RenameItemClickListener implements View.OnClickListener {
    final GatewayListAdapter owner;
    private final GateWayInfo device;
    RenameItemClickListener(GatewayListAdapter owner, GateWayInfo device) {
        this.owner = owner;
        this.device = device;
    }
    @Override
    public void onClick(View view) {
        owner.handler.obtainMessage(1, device).sendToTarget();
    }
}
