/*
 * When run, simulates a click on the given LightSB switch through performClick.
 */
package unnamed;

import com.smarthome.view.LightSB;

public class ClickRunnable implements Runnable{
	final LightSB lightSwitch;

	public ClickRunnable(LightSB lightSwitch){
		this.lightSwitch=lightSwitch;
	}
	
	@Override
	public void run() {
		lightSwitch.performClick();
	}
}
