/*
 * When run, sets the LightSB switch to the checked value captured at construction, so the change
 * can be applied later.
 */
package unnamed;

import com.smarthome.view.LightSB;

public class CheckedRunnable implements Runnable{
	final LightSB lightSwitch;
	
    private final boolean checked;

    public CheckedRunnable(LightSB lightSwitch,boolean checked){
    	this.lightSwitch=lightSwitch;
        this.checked = checked;
    }

	@Override
	public void run() {
		lightSwitch.setChecked(checked);
	}
}
