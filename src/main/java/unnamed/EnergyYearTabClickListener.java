/*
 * Handles a tap on a year-tab row. It selects that row alone, refreshes the highlights, and
 * requests the year's statistics, which EnergyChartDataHandler spreads over 12 chart slots.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.energy.EnergyDetailActivity;

public class EnergyYearTabClickListener implements AdapterView.OnItemClickListener {
    final EnergyDetailActivity activity;

    public EnergyYearTabClickListener(EnergyDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int size = EnergyDetailActivity.getDataList(activity).size();
        // Flags are rewritten for all rows, not just the old and new ones, so no stale selection
        // survives.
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
        // The title goes in the fifth argument with type 4. The chart container stays visible and
        // the chart hidden until the reply handler swaps them back.
        EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
        EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
        GatewayApi.getInstance(activity).statisAccEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, null, null, ((EnergyListInfo) EnergyDetailActivity.getDataList(activity).get(position)).getTitle(), 4, 0, new EnergyChartDataHandler(activity));
    }
}
