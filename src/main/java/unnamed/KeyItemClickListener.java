/*
 * Records the tapped item of AddKeyActivity's key list as the pending key that AddKeyHandler
 * returns after a successful add.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.AddKeyActivity;

public class KeyItemClickListener implements AdapterView.OnItemClickListener {

	final AddKeyActivity activity;

	public KeyItemClickListener(AddKeyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		// arg2 is the tapped position, used as an index into the activity's key list, whose
		// entries must be KeyInfo.
		AddKeyActivity.setPendingKey(activity, (KeyInfo)AddKeyActivity.getKeyList(activity).get(arg2));
	}
}
