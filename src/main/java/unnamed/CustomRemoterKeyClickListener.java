package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.AddKeyActivity;
import com.smarthome.infrared.CustomRemoterActivity;

/**
 *
 * 遥控器按键单击事件侦听器
 */
public class CustomRemoterKeyClickListener implements AdapterView.OnItemClickListener {

    final CustomRemoterActivity activity;

    public CustomRemoterKeyClickListener(CustomRemoterActivity customRemoterActivity){
        activity = customRemoterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the activity's key list directly. That list must be in the
        // same order as the adapter.
        KeyInfo key = (KeyInfo) CustomRemoterActivity.getKeyList(activity).get(position);

        // In normal mode only keys with content send a code; blank slots are ignored.
        if (!key.isEditState()) {//正常状态
            if (key.isUserState()) {//已有内容的按键
                CustomRemoterActivity.sendKey(activity,key);
            } else {
                //首页空白按键单击不处理
            }
        } else if (key.isEditState()) {//编辑状态
            if (key.isUserState()) {
                // In edit mode only non-default keys get rename and delete. Default keys ignore
                // the click.
                if (key.getIsDefault() == 0) {
                    // Listeners are attached after show; each one gets this dialog so it can
                    // dismiss it.
                    final RenameDeleteDialog dialog = new RenameDeleteDialog(activity);
                    dialog.show();
                    dialog.setRenameListener(new CustomKeyRenameClickListener(this,dialog,key));

                    dialog.setDeleteListener(new CustomKeyDeleteClickListener(this,dialog,key));
                }
            } else {
                // A blank slot in edit mode opens AddKeyActivity with the key under "UPDATE_KEY"
                // and request code 0. This happens only when AppConfig.logLevel is 1; otherwise a
                // not-supported toast is shown.
                if (AppConfig.logLevel == 1) {
                    Intent intent = new Intent(activity, AddKeyActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("UPDATE_KEY", key);
                    Log.e("传过去=====", key.toString());
                    intent.putExtras(b);
                    activity.startActivityForResult(intent, 0);
                } else {
                    CustomRemoterActivity.showToast(activity, activity.getResources().getString(R.string.option_unsupport_message));
                }
            }
        }
    }
}
