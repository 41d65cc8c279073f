/*
 * Receives the mode chosen in the selector opened for type 4 devices and stores it as the item's
 * channel status. Modes 1 or 2 then send setDevOnOff and mode 4 sends pauseCurtain, both reporting
 * to gateHandler; any other mode only changes the local status.
 */
package unnamed;

class DeviceTypeSelectListener implements SelectionListener {
    final RoomDeviceItemClickListener outer;
    private final DeviceInfo item;
    private final int roomIndex;

    DeviceTypeSelectListener(RoomDeviceItemClickListener roomDeviceItemClickListener, DeviceInfo item, int roomIndex) {
        this.outer = roomDeviceItemClickListener;
        this.item = item;
        this.roomIndex = roomIndex;
    }

    @Override
    public void onModeSelected(int type) {
        item.setChannelStatus(type);
        if (1 == (type) || 2 == (type)) {
            GwApiClient.getInstance(outer.activity).setDevOnOff(item, roomIndex, outer.activity.gateHandler);
        } else if (4 == (type)) {
            GatewayApi.getInstance(outer.activity).pauseCurtain(item, roomIndex, outer.activity.gateHandler);
        }
    }
}
