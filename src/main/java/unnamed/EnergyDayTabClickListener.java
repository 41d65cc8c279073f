/*
 * Handles a tap on a day-tab row. It marks that row as the only selected one, refreshes the list
 * so the adapter highlights it, and asks the gateway for that row's statistics with an
 * EnergyChartDataHandler that fills the chart.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.energy.EnergyDetailActivity;

public class EnergyDayTabClickListener implements AdapterView.OnItemClickListener {
    final EnergyDetailActivity activity;

    public EnergyDayTabClickListener(EnergyDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int size = EnergyDetailActivity.getDataList(activity).size();
        // Exactly one row's flag ends up true. position must lie within the shared data list,
        // since it is also used to read the title below.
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
        // The chart container is shown and the chart hidden until EnergyChartDataHandler answers.
        // The row title goes in the second argument with type 1, which gives a 24-slot chart.
        EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
        EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
        GatewayApi.getInstance(activity).statisAccEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), ((EnergyListInfo) EnergyDetailActivity.getDataList(activity).get(position)).getTitle(), null, null, null, 1, 0, new EnergyChartDataHandler(activity));
    }
}
