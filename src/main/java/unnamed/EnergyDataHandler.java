/*
 * Receives one page of the energy list for the current tab on the Looper given at construction,
 * and appends it to the activity's shared data list. The reply map mixes two paging keys with one
 * entry per period. The paging keys update the activity's page index and page count. The remaining
 * entries become EnergyListInfo rows that are sorted, added and shown through EnergyItemAdapter.
 * On every message, success or not, the pull-down list for the tab in arg1 is told its load-more
 * has finished.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.smarthome.energy.EnergyDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class EnergyDataHandler extends Handler {
    final EnergyDetailActivity activity;

    public EnergyDataHandler(EnergyDetailActivity parent, Looper looper) {
        super(looper);
        activity = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                ArrayList<EnergyListInfo> list = new ArrayList();
                // The page index first advances by one, so it moves on even without a "page" key.
                // A "page" value then overrides it with that value plus one, e.g. "2" gives 3.
                EnergyDetailActivity.setPageIndex(activity, EnergyDetailActivity.getPageIndex(activity) + 1);
                for (String key : map.keySet()) {
                    EnergyListInfo info = new EnergyListInfo();
                    if ("page".equals(key)) {
                        EnergyDetailActivity.setPageIndex(activity, Integer.parseInt(map.get(key)) + 1);
                        continue;
                    }
                    if ("totalPage".equals(key)) {
                        EnergyDetailActivity.setPageCount(activity, Integer.parseInt(map.get(key)));
                        continue;
                    }
                    // Each row starts unselected and keeps the tab type from arg1, which later
                    // picks its label format and chart request.
                    info.setFlag(false);
                    info.setData(map.get(key));
                    info.setTitle(key);
                    info.setTypes(msg.arg1);
                    list.add(info);
                }
                // HashMap order is undefined, so rows are sorted before display: week rows with
                // TitleComparator, the others by title string. The result is then reversed into
                // descending order. Title strings compare character by character, so "10" sorts
                // before "9" in ascending order.
                if (2 == msg.arg1) {
                    Collections.sort(list, new TitleComparator(activity));
                    Collections.reverse(list);
                } else {
                    Collections.sort(list, new EnergyItemNameComparator(activity));
                    Collections.reverse(list);
                }
                // Rows are appended rather than replaced, so the list accumulates across load-more
                // pages.
                for (EnergyListInfo info : list) {
                    EnergyDetailActivity.getDataList(activity).add(info);
                }
                // The adapter is built once over the same list object and afterwards only
                // notified, so it sees the appended rows.
                if (EnergyDetailActivity.getListAdapter(activity) == null) {
                    EnergyDetailActivity.setListAdapter(activity, new EnergyItemAdapter(activity, activity.getApplicationContext(), EnergyDetailActivity.getDataList(activity)));
                } else {
                    EnergyDetailActivity.getListAdapter(activity).notifyDataSetChanged();
                }
                Log.e("加载更多", "开始调用加载更多回调=" + EnergyDetailActivity.getTabType(activity));
                // arg1 picks which tab's pull-down list ends its load-more state: 1 day, 2 week, 3
                // month, 4 year.
                switch (msg.arg1) {
                    case 1:
                        EnergyDetailActivity.getDayPullDown(activity).onLoadMoreComplete();
                        break;
                    case 2:
                        EnergyDetailActivity.getWeekPullDown(activity).onLoadMoreComplete();
                        break;
                    case 3:
                        EnergyDetailActivity.getMonthPullDown(activity).onLoadMoreComplete();
                        break;
                    case 4:
                        EnergyDetailActivity.getYearPullDown(activity).onLoadMoreComplete();
                        break;
                }
                break;
            default:
                // Failed loads also end the load-more state for the tab in arg1, then the text in
                // obj is shown as an error toast.
                switch (msg.arg1) {
                    case 1:
                        EnergyDetailActivity.getDayPullDown(activity).onLoadMoreComplete();
                        break;
                    case 2:
                        EnergyDetailActivity.getWeekPullDown(activity).onLoadMoreComplete();
                        break;
                    case 3:
                        EnergyDetailActivity.getMonthPullDown(activity).onLoadMoreComplete();
                        break;
                    case 4:
                        EnergyDetailActivity.getYearPullDown(activity).onLoadMoreComplete();
                        break;
                }
                ToastUtil.showAlways(activity, (String) msg.obj, R.drawable.error);
        }
        super.handleMessage(msg);
    }
}
