/*
 * Reacts to the update dialog's buttons for LoginActivity: button code 5 shows a toast, and any
 * other code closes LoginActivity.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import com.smarthome.main.LoginActivity;
import com.umeng.update.UmengDialogButtonListener;

public class UpdateDialogListener implements UmengDialogButtonListener{
	final LoginActivity activity;
	public UpdateDialogListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
     * 友盟自动更新
     * @see com.umeng.update.UmengDialogButtonListener#onClick(int)
     */
	@Override
	public void onClick(int i) {
		switch (i) {
			case 5:
				ToastUtil.showAlways(this.activity, "更新", R.drawable.toastshow_p);
	 			break;
			// Any other code, not only a cancel, finishes the activity.
			default:
				this.activity.finish();
				break;
		}
	}
}
