/*
 * A pager adapter over a fixed list of ready-made views. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, so isViewFromObject can
 * compare by identity. destroyItem removes the view again.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter
  extends PagerAdapterBase
{
  private Context context;
  private ArrayList views;
  
  public ViewListPagerAdapter(ArrayList views, Context context)
  {
    this.views = views;
    this.context = context;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    ((ViewPager)container).removeView((View)this.views.get(position));
  }
  
  @Override
  public int getCount()
  {
    return this.views.size();
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    ((ViewPager)container).addView((View)this.views.get(position));
    return this.views.get(position);
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
