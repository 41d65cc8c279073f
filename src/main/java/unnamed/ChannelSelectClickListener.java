/*
 * Closes a FileActionDialog and, for a device with a positive channel id, opens a SelectListDialog
 * over the given channel list, with results posted to the owning activity's alarmHandler.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

class ChannelSelectClickListener implements View.OnClickListener {
    private final FileActionDialog dialog;
    private final DeviceInfo device;
    private final ArrayList channelList;

    ChannelSelectClickListener(GateLongClickListener owner, FileActionDialog fileDialog, DeviceInfo deviceInfo, ArrayList list) {
        outerOwner = owner;
        dialog = fileDialog;
        device = deviceInfo;
        channelList = list;
    }
    final GateLongClickListener outerOwner;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        int channelNo = device.getChannelId();
        // A channel id of zero or less only closes the dialog.
        if (channelNo > 0) {
            SelectListDialog listDialog = new SelectListDialog(outerOwner.activity);
            listDialog.setup(channelList, channelNo, outerOwner.activity.alarmHandler);
            listDialog.show();
        }
    }
}
