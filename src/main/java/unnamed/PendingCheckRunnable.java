package unnamed;

import com.smarthome.view.LightSB;

public final class PendingCheckRunnable implements Runnable {
	final LightSB lightSwitch;

	public PendingCheckRunnable(LightSB lightSwitch){
		this.lightSwitch=lightSwitch;
	}
	
    public void run() {
        // Advances one step and reposts itself a frame later until animation ends; then it stops.
        if (LightSB.isAnimating(lightSwitch)) {
        	LightSB.advance(lightSwitch);
            ViewUtils.postFrame(lightSwitch, this);
        }
    }
}
