package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.camera.CameraLiveActivity;
import com.smarthome.camera.CaptureFileActivity;

/**
 * Dispatches taps on the live view menu. The action comes from the item's status value, not its
 * row position, so moving rows keeps each action attached to its item.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    final CameraLiveActivity activity;

    public MenuItemClickListener(CameraLiveActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ConfigItem configItem = (ConfigItem)CameraLiveActivity.getAdapter(activity).getItem(position);

        if (null != configItem)
        {
            // Status 6 opens the other devices grid. A value outside 1 to 6 does nothing.
            final int itemId = configItem.getStatus();
            Log.e("aa", "itemId == " + itemId);
            switch (itemId)
            {
            // 全屏
                case 1:
                    CameraLiveActivity.toggleControlsFor(activity);
                    break;
                // 声音
                case 2:
                    // All three buttons get the same item so each can switch its icon. The dialog
                    // is shown before its listeners are attached.
                    final ThreeButtonDialog audioDialogBuilder = new ThreeButtonDialog(activity);
                    audioDialogBuilder.show();
                    audioDialogBuilder.setPositiveListener(new StopAudioClickListener(this, audioDialogBuilder, configItem));
                    audioDialogBuilder.setNegativeListener(new PlayAudioClickListener(this, audioDialogBuilder, configItem));
                    audioDialogBuilder.setNeutralListener(new StartSpeakClickListener(this, audioDialogBuilder, configItem));
                    break;
                // 截屏
                case 3:
                    {
                        CameraLiveActivity.triggerSnapshot(activity);
                    }
                    break;
                // 抓拍文件列表
                case 4:
                    Intent intent = new Intent(activity.getApplicationContext(), CaptureFileActivity.class);
                    activity.startActivity(intent);
                    break;
                // 设定
                case 5:
                    // The new dialog is stored on the activity first, because every line after
                    // this reads it back through getListener. It is shown before its tabs are
                    // filled.
                    CameraLiveActivity.setListener(activity, new OptionTabDialog(activity));
                    CameraLiveActivity.getListener(activity).show();
                    CameraLiveActivity.getListener(activity).selectTab(CameraLiveActivity.getStreamQuality(activity));
                    CameraLiveActivity.getListener(activity).selectSecondGroupTab(CameraLiveActivity.getFlipMode(activity));
                    CameraLiveActivity.getListener(activity).setFirstTabClickListener(activity);
                    CameraLiveActivity.getListener(activity).setSecondTabClickListener(activity);
                    CameraLiveActivity.getListener(activity).setThirdTabClickListener(activity);
                    CameraLiveActivity.getListener(activity).setFourthTabClickListener(activity);
                    CameraLiveActivity.getListener(activity).setFifthTabClickListener(activity);
                    CameraLiveActivity.getListener(activity).setSixthTabClickListener(activity);
                    CameraLiveActivity.getListener(activity).setSeventhTabClickListener(activity);
                    break;
                case 6:
                    new GridMenuDialog(activity, CameraLiveActivity.getOtherDevices(activity)).show();
                    break;
                default:
                    break;
            }
        }
    }
}
