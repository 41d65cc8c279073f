package unnamed;

/**
 * 当前页面发生变化时
 * 
 */
public interface OnPageChangeListener {

    /**
     * 页面滚动时
     * 
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 页面滚动状态变化时
     * 
     * @param state
     */
    default void onPageScrollStateChanged(int state) {
    }

    /**
     * 滑到某页时
     *
     * @param position
     */
    void onPageSelected(int position);
}
