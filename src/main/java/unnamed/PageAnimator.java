package unnamed;

import android.support.v4.view.ViewPager;

/**
 * ViewPager 翻页动画
 */
public interface PageAnimator extends ViewPager.PageTransformer {
}
