/*
 * Handles a tap on a month-tab row. It selects that row alone, refreshes the list, and requests
 * daily statistics for the month named by the row title, sized by how many days that month has.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.energy.EnergyDetailActivity;

public class EnergyMonthTabClickListener implements AdapterView.OnItemClickListener {
    final EnergyDetailActivity activity;

    public EnergyMonthTabClickListener(EnergyDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int size = EnergyDetailActivity.getDataList(activity).size();
        for (int i = 0; i < size; i++) {
            EnergyListInfo info = (EnergyListInfo) EnergyDetailActivity.getDataList(activity).get(i);
            if (i == position) {
                info.setFlag(true);
            } else {
                info.setFlag(false);
            }
        }
        if (EnergyDetailActivity.getListAdapter(activity) != null) {
            EnergyDetailActivity.getListAdapter(activity).notifyDataSetChanged();
        }
        // The day count is derived from the row title and passed with type 3 as the last numeric
        // argument. EnergyChartDataHandler sizes its type 3 array from arg2, e.g. 30 slots for a
        // 30-day month.
        int dayInMonth = EnergyDetailActivity.getDaysInMonth(activity, ((EnergyListInfo) EnergyDetailActivity.getDataList(activity).get(position)).getTitle());
        EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
        EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
        // The title goes in the fourth argument. The chart container stays visible and the chart
        // hidden until the reply handler swaps them back.
        GatewayApi.getInstance(activity).statisAccEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, null, ((EnergyListInfo) EnergyDetailActivity.getDataList(activity).get(position)).getTitle(), null, 3, dayInMonth, new EnergyChartDataHandler(activity));
    }
}
