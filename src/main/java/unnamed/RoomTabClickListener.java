/*
 * Handles a tap on a room tab by selecting the tab whose id matches the tapped view and
 * deselecting the rest. Tapping the first tab resets the current index to 0. If the room list is
 * non-empty, it also shows loading, requests that room's devices with infoHandler, and loads the
 * room's picture. Any other tab just moves the pager to its position.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

public class RoomTabClickListener implements View.OnClickListener {
    final MyHomeUpdateActivity activity;
    private final ArrayList tabs;

    public RoomTabClickListener(MyHomeUpdateActivity activity, ArrayList tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public void onClick(View view) {
        for(int i = 0; i < MyHomeUpdateActivity.getTabContainer(this.activity).getChildCount(); ++i) {
            View child = MyHomeUpdateActivity.getTabContainer(this.activity).getChildAt(i);
            // Matching is by view id, so tabs need distinct ids; children sharing the tapped id
            // would all be selected.
            int clickedId = view.getId();
            Log.e(MyHomeUpdateActivity.getClassName(), "localView Id == " + child.getId() + "\n v id == " + clickedId);
            if(child.getId() != clickedId) {
                child.setSelected(false);
            } else {
                child.setSelected(true);
                // For example, tapping the third child (i = 2) only sets pager item 2; no device
                // request is made for it.
                if(i==0) {

                    if (this.tabs != null && this.tabs.size() > 0) {
                        MyHomeUpdateActivity.setCurrentIndex(this.activity, 0);
                        // The index was set to 0 just above, so this always reads the first room.
                        Room room = (Room) this.tabs.get(MyHomeUpdateActivity.getCurrentIndex(this.activity));
                        int groupId = room.getGrpId();
                        MyHomeUpdateActivity.callShowLoading(this.activity);
                        GwApiClient.getInstance(this.activity).getGroupDevices(groupId, this.activity.infoHandler);
                        String picUrl = room.getPicUrl();
                        this.activity.loadImage(picUrl);
                    }
                } else {
                    Log.e(MyHomeUpdateActivity.getClassName(), "i == ");
                    MyHomeUpdateActivity.getViewPager(this.activity).setCurrentItem(i);
                }
            }
        }

    }
}
