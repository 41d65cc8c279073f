package unnamed;

import android.support.v4.view.PagerAdapter;

/**
 * ViewPager 的页面适配器
 */
public abstract class PagerAdapterBase extends PagerAdapter {
}
