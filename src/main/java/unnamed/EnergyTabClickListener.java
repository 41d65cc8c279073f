/*
 * Each tab header gets its own instance holding the page index it stands for. A click only moves
 * the energy ViewPager to that page and does not touch lists or the chart itself.
 */
package unnamed;

import android.view.View;

import com.smarthome.energy.EnergyDetailActivity;

public class EnergyTabClickListener implements View.OnClickListener {
    final EnergyDetailActivity activity;
    private int tabIndex;

    public EnergyTabClickListener(EnergyDetailActivity parent, int tab) {
        this.activity = parent;
        this.tabIndex = 0;
        this.tabIndex = tab;
    }

    @Override
    public void onClick(View v) {
        EnergyDetailActivity.getViewPager(activity).setCurrentItem(tabIndex);
    }
}
