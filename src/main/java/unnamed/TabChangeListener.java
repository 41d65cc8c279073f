/*
 * Shows MainActivity's tab tip for index 0 when the myHome tab is selected, and for index 1 for
 * every other tab tag, including null.
 */
package unnamed;

import android.widget.TabHost;

import com.smarthome.main.MainActivity;

public class TabChangeListener implements TabHost.OnTabChangeListener{
	final MainActivity activity;
	public TabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String str) {
   	 	if ("myHome".equals(str)) {
   	 		this.activity.showTipForTab(0);
            return;
        }
   	 	this.activity.showTipForTab(1);
	}
}
