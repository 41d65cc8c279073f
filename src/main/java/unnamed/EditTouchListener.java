/*
 * Clears the builder's edit text and focuses it on the first touch only; returning false lets the
 * view still handle the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
	final DeviceIdEditDialogBuilder builder;

	EditTouchListener(DeviceIdEditDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!builder.textCleared) {
			builder.editText.setText("");
			builder.editText.requestFocus();
			builder.textCleared = true;
		}
		return false;
	}
}
