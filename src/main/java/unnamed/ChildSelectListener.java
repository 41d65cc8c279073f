package unnamed;

import android.view.View;

import com.smarthome.view.MyHomeActivity;

/**
 * A tap on a room tab turns to that room's page; a tab's id is its index.
 */
public class ChildSelectListener implements View.OnClickListener {
    final MyHomeActivity activity;

    public ChildSelectListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int index = view.getId();
        if (index == MyHomeActivity.getViewPager(activity).getCurrentItem()) {
            // The pager does not report a page it is already on, so the room is selected here.
            activity.onPageSelected(index);
        } else {
            MyHomeActivity.getViewPager(activity).setCurrentItem(index);
        }
    }
}
