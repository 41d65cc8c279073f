/*
 * Pages through a fixed list of prebuilt Views. Each page object is the View itself, which is
 * added to the pager on instantiate and removed on destroy.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapterBase {
   private ArrayList pages = null;

   public ViewPagerAdapter(ArrayList pages) {
      this.pages = pages;
   }

   /**
    * The container must be a ViewPager for this cast.
    */
   @Override
   public void destroyItem(View container, int position, Object object) {
      ((ViewPager)container).removeView((View)object);
   }

   @Override
   public int getCount() {
      return this.pages != null?this.pages.size():0;
   }

   @Override
   public Object instantiateItem(View container, int position) {
      ((ViewPager)container).addView((View)this.pages.get(position));
      // Returning the same View as the key is what lets isViewFromObject match it by identity.
      return this.pages.get(position);
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }
}
