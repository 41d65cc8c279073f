/*
 * Serves a fixed list of page views to the energy ViewPager through the older View-container
 * callbacks. Each page's view doubles as its key object: instantiateItem adds it and returns it,
 * isViewFromObject compares by identity, and destroyItem removes the same view by position.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.smarthome.energy.EnergyDetailActivity;

import java.util.List;

public class EnergyPagerAdapter extends PagerAdapterBase {
    final EnergyDetailActivity activity;
    public List pageViews;

    public EnergyPagerAdapter(EnergyDetailActivity parent, List views) {
        this.activity = parent;
        pageViews = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * No pager state is saved or restored. Pages come back from the list each time they are
     * instantiated.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
}
