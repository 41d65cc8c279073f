package unnamed;

import android.support.v4.view.ViewPager;

/**
 * ViewPager 翻页监听
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
