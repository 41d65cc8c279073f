/*
 * Turns a per-period energy map from a statisAccEnergy reply into the chart array on
 * EnergyDetailActivity, then draws it and swaps the chart container for the chart view. The tab
 * row listeners create one of these per request after showing the container and hiding the chart,
 * and this handler reverses that on both paths. arg1 carries the period type those listeners send
 * (1 to 4), which decides the array length and how map keys become slots.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.smarthome.energy.EnergyDetailActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class EnergyChartDataHandler extends Handler {
    final EnergyDetailActivity activity;

    EnergyChartDataHandler(EnergyDetailActivity parent) {
        this.activity = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 10000 carries a map whose string keys parse as integer slot numbers. Any other
            // code is treated as an error, with its text in obj.
            case 10000:
                HashMap<String, Double> map = (HashMap<String, Double>) msg.obj;
                Set<String> keys = map.keySet();
                // A fresh zero-filled array replaces the old chart data: 24 slots for type 1, 7
                // for type 2, arg2 for type 3 and 12 for type 4. Slots with no key stay 0.
                switch (msg.arg1) {
                    case 1:
                        EnergyDetailActivity.setChartData(activity, new double[24]);
                        break;
                    case 2:
                        EnergyDetailActivity.setChartData(activity, new double[7]);
                        break;
                    case 3:
                        EnergyDetailActivity.setChartData(activity, new double[msg.arg2]);
                        break;
                    case 4:
                        EnergyDetailActivity.setChartData(activity, new double[12]);
                        break;
                }
                Iterator<String> EnergyIterator = keys.iterator();
                while (EnergyIterator.hasNext()) {
                    String key = EnergyIterator.next();
                    int keyString = Integer.parseInt(key);
                    // Types 3 and 4 use 1-based keys, so key "1" fills slot 0 and key "12" fills
                    // slot 11 of a 12-slot array.
                    if (msg.arg1 == 3 || msg.arg1 == 4) {
                        EnergyDetailActivity.getChartData(activity)[keyString - 1] = map.get(key);
                    } else {
                        if (msg.arg1 == 2) {
                            // Type 2 rotates keys: "6" goes to slot 0 and any other key k goes to
                            // slot k+1, so "0" lands in slot 1 and "5" in slot 6.
                            if (keyString == 6) {
                                EnergyDetailActivity.getChartData(activity)[0] = map.get(key);
                            } else {
                                EnergyDetailActivity.getChartData(activity)[++keyString] = map.get(key);
                            }
                        } else {
                            // Type 1 keys are used as slot numbers directly, e.g. "23" fills the
                            // last of 24 slots.
                            EnergyDetailActivity.getChartData(activity)[keyString] = map.get(key);
                        }
                    }
                }
                // updateChart receives the type, the array's largest value from findMax, and the
                // array itself.
                activity.updateChart(msg.arg1, EnergyDetailActivity.findMax(EnergyDetailActivity.getChartData(activity)), EnergyDetailActivity.getChartData(activity));
                EnergyDetailActivity.getChartView(activity).setVisibility(View.VISIBLE);
                EnergyDetailActivity.getChartContainer(activity).setVisibility(View.GONE);
                break;
            default:
                // The error path also restores chart visibility, so the container shown by the tab
                // listener does not stay up.
                ToastUtil.showAlways(activity, (String) msg.obj, R.drawable.error);
                EnergyDetailActivity.getChartView(activity).setVisibility(View.VISIBLE);
                EnergyDetailActivity.getChartContainer(activity).setVisibility(View.GONE);
                break;
        }
        super.handleMessage(msg);
    }
}
