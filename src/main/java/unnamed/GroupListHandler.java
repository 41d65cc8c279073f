/*
 * Applies a grouped gateway list result to the activity. On success the message holds a map whose
 * "group", "child" and "other" lists are stored on the activity. An expandable adapter is built
 * from groups and children, and the "other" list, when present, fills a separate flat list. Both
 * adapters get the activity's operation handler for row actions. Every result stops the refresh
 * indicator, and failures show a toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.smarthome.main.GatewayActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupListHandler extends Handler {
    final GatewayActivity activity;
    public GroupListHandler(GatewayActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @SuppressWarnings("unchecked")
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        int resultCode = msg.what;
        if(10000 == resultCode){
            HashMap<String, ArrayList<GateWayInfo> > map = (HashMap<String, ArrayList<GateWayInfo> >)msg.obj;
            // A missing key stores null for that list.
            GatewayActivity.setGroups(activity, map.get("group"));
            GatewayActivity.setChildren(activity, map.get("child"));
            GatewayActivity.setPinnedItems(activity, map.get("other"));

            // A new adapter is created on every successful load instead of updating the existing
            // one.
            GatewayActivity.setDataAdapter(activity, new GroupedListAdapter(activity, GatewayActivity.getGroups(activity), GatewayActivity.getChildren(activity), GatewayActivity.getOperationHandler(activity)));
            activity.getExpandableListView().setAdapter(GatewayActivity.getDataAdapter(activity));
            activity.getExpandableListView().setCacheColorHint(Color.TRANSPARENT);
            activity.getExpandableListView().setGroupIndicator(null);
            activity.getExpandableListView().setDivider(activity.getResources().getDrawable(R.drawable.grouped_list_divider_h));
            activity.getExpandableListView().setAnimation(AnimationUtils.loadAnimation(activity, R.anim.grouplist_in));

            // With no "other" list, any flat adapter set earlier stays attached.
            if(null != GatewayActivity.getPinnedItems(activity)){
                GatewayActivity.setAdapter(activity, new GatewayListAdapter(activity, GatewayActivity.getPinnedItems(activity), GatewayActivity.getOperationHandler(activity)));
                GatewayActivity.getListView(activity).setAdapter(GatewayActivity.getAdapter(activity));
                GatewayActivity.getListView(activity).setAnimation(AnimationUtils.loadAnimation(activity, R.anim.grouplist_in));
            }
            GatewayActivity.getRefreshLayout(activity).setRefreshing(false);
            // onFinished runs only if the flag was already true before this load. The flag is then
            // set true, so every later success calls onFinished whenever an instance exists.
            if (GatewayActivity.isRefreshing(activity) && GatewayActivity.getInstance() != null) {
                GatewayActivity.getInstance().onFinished();
            }
            GatewayActivity.setRefreshing(activity, true);
        }else{
            // The indicator is stopped before the error branches, so it never stays on after a
            // failed load.
            GatewayActivity.getRefreshLayout(activity).setRefreshing(false);
            if(-1 == resultCode){
                ToastUtil.showAlways(activity, activity.getResources().getString(R.string.tip_server_request_error), R.drawable.toast);
            }else{
                String str = (String)msg.obj;
                if(null != str && !TextUtils.isEmpty(str)){
                    ToastUtil.showAlways(activity, str, R.drawable.toast);
                }else{
                    ToastUtil.showAlways(activity, activity.getResources().getString(R.string.tip_server_response_error), R.drawable.toast);
                }
            }
        }

    }
}
