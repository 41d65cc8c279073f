/*
 * Closes the scan activity it was built with whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.smarthome.scan.CaptureActivity;

/** 点击关闭按钮。 */
public class FinishClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	public FinishClickListener(CaptureActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
