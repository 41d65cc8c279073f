package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.smarthome.scan.CaptureActivity;

    /** 设备输入提示框和点击确定按钮监听器 */
    public class CaptureDeviceIdConfirmListener implements DialogInterface.OnClickListener {

        final CaptureActivity activity;

        public CaptureDeviceIdConfirmListener(CaptureActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface arg0, int arg1) {

            String text = CaptureActivity.getResultCallback(activity).getText();

            // Blank or whitespace-only input only shows a toast, and the activity stays open so
            // the user can retry.
            if (TextUtils.isEmpty(text.trim())) {
                ToastUtil.showAlways(activity, "设备ID不为空", R.drawable.app_icon);
            } else {

                // Only flag 0 saves the entry as GwCode, which matches where the input dialog
                // takes its prefill from.
                if (CaptureActivity.getFlag(activity) == 0) {
                    UserInfoStore.saveGwCode(activity, text);
                }

                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // The untrimmed text is returned under the "result" key.
                bundle.putString("result", text);
                resultIntent.putExtras(bundle);

                activity.setResult(Activity.RESULT_OK, resultIntent);

                activity.finish();
            }

        }

    }
