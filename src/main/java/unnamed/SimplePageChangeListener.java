/*
 * No-op implementation of every OnPageChangeListener method, so a subclass can override only the
 * callbacks it needs.
 */
package unnamed;

/**
 * 简单页面变化监听
 * 
 *
 */
public class SimplePageChangeListener implements OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    	
    }

    @Override
    public void onPageSelected(int position) {
    }
}
