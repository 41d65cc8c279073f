package unnamed;

/**
 * Applies an option picked for one device channel at the given index.
 */
class CurtainModeSelectionListener implements SelectionListener {
    final MyHomeDeviceItemClickListener outer;
    private final DeviceInfo device;
    private final int index;

    CurtainModeSelectionListener(MyHomeDeviceItemClickListener outer, DeviceInfo device, int index) {
        this.outer = outer;
        this.device = device;
        this.index = index;
    }

    @Override
    public void onModeSelected(int option) {
        // The option is stored even when no request follows; 1 or 2 sends on/off, 4 a curtain
        // pause.
        device.setChannelStatus(option);
        if (1 == option || 2 == option) {
            GwApiClient.getInstance(outer.activity).setDevOnOff(device, index, outer.activity.scenesHandler);
        } else if (4 == option) {
        	GatewayApi.getInstance(outer.activity).pauseCurtain(device, index, outer.activity.scenesHandler);
		}
    }

}
