package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.AddKeyActivity;
import com.smarthome.infrared.NumericKeyActivity;
import com.smarthome.infrared.TvRemoterActivity;

import java.util.ArrayList;

/**
 * Grid click handler. The position indexes selectedKeys, so that list must match the adapter's
 * list.
 */
public class TvRemoterKeyClickListener implements AdapterView.OnItemClickListener {
    final TvRemoterActivity activity;

    public TvRemoterKeyClickListener(TvRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        KeyInfo item = (KeyInfo) TvRemoterActivity.getGridKeys(activity).get(position);
        item.setRemoteId(TvRemoterActivity.getRemoterId(activity));
        // 未编辑状态
        if (!item.isEditState()) {
            // Key number 4 opens the numeric pad instead of sending. Its remote id is replaced
            // with remoter.getRemoteId() before it is passed on.
            if (4 == item.getKeyNum()) {// 若点到数字按钮
                Intent intent = new Intent(activity, NumericKeyActivity.class);
                Bundle bundle = new Bundle();
                item.setRemoteId(TvRemoterActivity.getRemoter(activity).getRemoterId());
                bundle.putSerializable("NUM", item);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else if (item.isUserState()) {
                TvRemoterActivity.onKeyPressed(activity, item);
            }

        } else if (item.isEditState()) {// 编辑状态
            if (item.isUserState()) {
                // 非默认按键才可重命名或删除
                if (item.getIsDefault() == 0) {
                    final RenameDeleteDialog renameDeleteDialog = new RenameDeleteDialog(activity);
                    renameDeleteDialog.show();
                    renameDeleteDialog.setRenameListener(new TvKeyRenameClickListener(this, renameDeleteDialog, item));
                    renameDeleteDialog.setDeleteListener(new TvKeyDeleteClickListener(this, renameDeleteDialog, item));
                }
            } else {
                // Only logLevel 1 may add a key. Other levels get a toast.
                if (AppConfig.logLevel == 1) {
                    Intent intent = new Intent(activity, AddKeyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("UPDATE_KEY", item);
                    Log.e("传过去=====", item.toString());
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 0);
                } else {
                    TvRemoterActivity.showToast(activity, activity.getResources().getString(R.string.slave_remote_unable_edit));
                }

                // Clicking an unused key also ends edit mode for every key and saves the current
                // order. Ids are joined by commas, e.g. ids 3, 7, 9 give "3,7,9".
                StringBuffer sortIds = new StringBuffer();
                TvRemoterActivity.setEditMode(activity, false);
                int i = 0;
                for (KeyInfo k : (ArrayList<KeyInfo>) TvRemoterActivity.getGridKeys(activity)) {
                    k.setEditState(TvRemoterActivity.isEditMode(activity));
                    //获取排序后的id列表
                    if (i == 0) {
                        sortIds.append(k.getId());
                    } else {
                        sortIds.append("," + k.getId());
                    }
                    i++;
                }
                // The sort result is handled by the activity's deleteHandler.
                DeviceApi.getInstance(activity).sortRemoteKeys(sortIds.toString(), TvRemoterActivity.getKeyOrderHandler(activity));
            }
        }
    }
}
