/*
 * Reacts to the energy pager settling on a tab. It highlights the tab, sets the activity's tab
 * type to position plus one, resets paging to page 1, reloads that tab's list through
 * GatewayApi.getDayEnergy, and slides the indicator from the old tab to the new one. The indicator
 * offsets are computed once at construction from the activity's indicator offset and width, so
 * both must already be set when this listener is built. currentPosition on the activity holds the
 * previous tab between calls.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.smarthome.energy.EnergyDetailActivity;

public class EnergyPageChangeListener implements PageChangeListener {
    final EnergyDetailActivity activity;
    /**
     * pageOffset1 is one tab step: the gap on both sides of the indicator plus its width. E.g.
     * offset 20 and width 100 give 140, so pageOffset2 is 280 and pageOffset3 is 420.
     */
    int pageOffset1;
    int pageOffset2;
    int pageOffset3;

    public EnergyPageChangeListener(EnergyDetailActivity parent) {
        this.activity = parent;
        this.pageOffset1 = ((EnergyDetailActivity.getIndicatorOffset(activity) * 2) + EnergyDetailActivity.getIndicatorWidth(activity));
        this.pageOffset2 = ((pageOffset1 * 2));
        this.pageOffset3 = (pageOffset1 * 3);
    }

    /**
     * Scroll progress is ignored. Only a settled page triggers the reload and the indicator move.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Animation animation = null;
        EnergyDetailActivity.highlightTab(activity, position);
        // Each case sets tab type 1 to 4 and passes "1" in the argument slot that matches its tab
        // (day, week, month, year), together with page index 1 and the new tab type.
        switch (position) {
            case 0: // 日视图
                EnergyDetailActivity.setTabType(activity, 1);
                EnergyDetailActivity.setPageIndex(activity, 1);
                // The chart container is shown and the chart hidden while the new tab's list
                // loads.
                EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
                EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
                GatewayApi.getInstance(activity).getDayEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), "1", null, null, null,
                        EnergyDetailActivity.getPageIndex(activity), EnergyDetailActivity.getTabType(activity), new EnergyDetailHandler(activity, null));
                // Moving to tab 0 slides from the old tab's offset back to 0, e.g. from tab 2 it
                // runs from 280 to 0.
                if (EnergyDetailActivity.getCurrentPosition(activity) == 1) {
                    animation = new TranslateAnimation(pageOffset1, 0, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 2) {
                    animation = new TranslateAnimation(pageOffset2, 0, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 3) {
                    animation = new TranslateAnimation(pageOffset3, 0, 0, 0);
                }
                break;
            case 1: // 周视图
                EnergyDetailActivity.setTabType(activity, 2);
                EnergyDetailActivity.setPageIndex(activity, 1);
                EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
                EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
                GatewayApi.getInstance(activity).getDayEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, "1", null, null,
                        EnergyDetailActivity.getPageIndex(activity), EnergyDetailActivity.getTabType(activity), new EnergyDetailHandler(activity, null));
                // From tab 0 the slide starts at the indicator offset. From tabs 2 and 3 it starts
                // at their step multiples. Every case here ends at pageOffset1.
                if (EnergyDetailActivity.getCurrentPosition(activity) == 0) {
                    animation = new TranslateAnimation(EnergyDetailActivity.getIndicatorOffset(activity), pageOffset1, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 2) {
                    animation = new TranslateAnimation(pageOffset2, pageOffset1, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 3) {
                    animation = new TranslateAnimation(pageOffset3, pageOffset1, 0, 0);
                }
                break;
            case 2: // 月视图
                EnergyDetailActivity.setTabType(activity, 3);
                EnergyDetailActivity.setPageIndex(activity, 1);
                EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
                EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
                GatewayApi.getInstance(activity).getDayEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, null, "1", null,
                        EnergyDetailActivity.getPageIndex(activity), EnergyDetailActivity.getTabType(activity), new EnergyDetailHandler(activity, null));
                // Month tab slides end at pageOffset2, e.g. 140 to 280 when coming from the week
                // tab.
                if (EnergyDetailActivity.getCurrentPosition(activity) == 0) {
                    animation = new TranslateAnimation(EnergyDetailActivity.getIndicatorOffset(activity), pageOffset2, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 1) {
                    animation = new TranslateAnimation(pageOffset1, pageOffset2, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 3) {
                    animation = new TranslateAnimation(pageOffset3, pageOffset2, 0, 0);
                }
                break;
            case 3: // 年视图
                EnergyDetailActivity.setTabType(activity, 4);
                EnergyDetailActivity.setPageIndex(activity, 1);
                EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
                EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
                GatewayApi.getInstance(activity).getDayEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, null, null, "1",
                        EnergyDetailActivity.getPageIndex(activity), EnergyDetailActivity.getTabType(activity), new EnergyDetailHandler(activity, null));
                // Year tab slides end at pageOffset3, e.g. 280 to 420 when coming from the month
                // tab.
                if (EnergyDetailActivity.getCurrentPosition(activity) == 0) {
                    animation = new TranslateAnimation(EnergyDetailActivity.getIndicatorOffset(activity), pageOffset3, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 1) {
                    animation = new TranslateAnimation(pageOffset1, pageOffset3, 0, 0);
                } else if (EnergyDetailActivity.getCurrentPosition(activity) == 2) {
                    animation = new TranslateAnimation(pageOffset2, pageOffset3, 0, 0);
                }
                break;
        }
        // The new position is stored here so the next selection knows where the indicator now
        // sits.
        EnergyDetailActivity.setCurrentPosition(activity, position);
        // fillAfter keeps the indicator at the end X once the 300 ms slide finishes, because
        // TranslateAnimation does not move the view's layout position.
        animation.setFillAfter(true);
        animation.setDuration(300);
        EnergyDetailActivity.getIndicator(activity).startAnimation(animation);
    }
}
