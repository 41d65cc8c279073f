/*
 * Hides a MainActivity tip overlay on click and records in the POPMASK preferences that the
 * overlay named by key was dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.smarthome.main.MainActivity;

// 弹窗消除触发
public class PopupMaskClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final LinearLayout layout;
	private final String key;
	
	public PopupMaskClickListener(MainActivity activity,LinearLayout layout, String key) {
		this.activity = activity;
		this.layout = layout;
		this.key = key;
	}
	
	@Override
	public void onClick(View view) {
		// 4 is View.INVISIBLE, so the layout keeps its space.
		this.layout.setVisibility(4);
		SharedPreferences.Editor edit = this.activity.getSharedPreferences("POPMASK", Context.MODE_PRIVATE).edit();
		edit.putBoolean(this.key, true);
		// commit writes to disk before returning, unlike apply.
		edit.commit();		
	}
}
