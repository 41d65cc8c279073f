/*
 * Horizontal pager: children are laid out side by side, and each page is shown by scrolling the
 * group itself, one group width per page. A drag moves the content directly with scrollBy, limited
 * at the ends by canScroll. On release, a fast fling or the nearest page picks a target, and
 * scrollToPage starts a Scroller animation that computeScroll steps through on each draw.
 * currentPage changes when an animation starts, is reapplied in onMeasure and is reported to the
 * listener.
 */
package com.smarthome.startup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import unnamed.OnPageChangeListener;

public class ScrollImageView extends ViewGroup  
{  
    private Scroller scroller;//滚动类导入的类
    private int initialPage = 0;//初始页
    private OnPageChangeListener listener;
    private int currentPage;
      
    private float lastX;  
    private VelocityTracker velocityTracker;  
      
    public ScrollImageView(Context context) {  
        super(context);  
        this.init(context);  
    }  
  
    public ScrollImageView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.init(context);  
    }  
  
    public ScrollImageView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        this.init(context);  
    }  
  
    private void init( Context context )
    {  
        currentPage = initialPage;
        scroller = new Scroller( context );  
    }  
  
    /**
     * offsetX is lastX minus the new x, so a positive value moves the content right. At or left of
     * page 0 only non-negative offsets pass, and at or past the last page only non-positive ones
     * pass. The test uses the position before the move is applied.
     */
    private boolean canScroll(int offsetX)  
    {
        if((getScrollX()>0 || offsetX>=0) && (getScrollX()<(getChildCount()-1)*this.getWidth() || offsetX<=0))  
            return true;  
        else  
            return false;  
    }  
      
    public void snapToNearestPage()//对页的调整
    {  
        final int screenWidth = getWidth();
        // Adding half a width rounds to the nearest page: with width 480, scrollX 700 gives
        // 940/480 = 1 and scrollX 730 gives 970/480 = 2. The width must be non-zero.
        int whichPage = ( getScrollX() + ( screenWidth / 2 ) ) / screenWidth;//取离当前滚动位置最近的页
        this.scrollToPage( whichPage );
    }  
  
    public void scrollToPage( int whichPage )
    {  
        // Clamps to the valid pages, so 5 with three children becomes 2; with no children the
        // result is 0.
        whichPage = Math.max( 0, Math.min( whichPage, getChildCount() -1 ) );
        // When the content is already at the target nothing runs, so currentPage and the listener
        // are left unchanged.
        if(getScrollX() != (getWidth() * whichPage))//设置滑动长度,依滑动的方向如向右应该是负值
        {  
            int delta = (getWidth() * whichPage) - getScrollX();  
            // The duration is twice the pixel distance in milliseconds, so 480 px takes 960 ms.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);  
            this.currentPage = whichPage;  
            invalidate();
            if( this.listener != null )  
                this.listener.onPageSelected(this.currentPage);  
        }  
    }  
      
    public void setOnPageChangeListener(OnPageChangeListener listener)  
    {  
        this.listener = listener;  
    }  
      
    @Override  
    public void computeScroll() { //重写ViewGroup的computeScroll(),由父类的draw()函数调用  
        if(scroller.computeScrollOffset()) {  
            this.scrollTo( scroller.getCurrX(), scroller.getCurrY() );  
            // postInvalidate requests another draw, which calls computeScroll again until the
            // Scroller reports it is finished.
            postInvalidate();  
        }  
    }  
    @Override  
    protected void onLayout(boolean changed, int left, int top, int right,  
            int bottom) {  
        // Children are placed again only when size or position changed. Each visible child sits
        // right after the previous one at its measured size, and GONE children take no width.
        if( changed )
        {  
            int childLeft = 0;  
            final int childCount = this.getChildCount();  
            for (int i=0; i<childCount; i++)
            {  
                final View childView = this.getChildAt(i);  
                if(childView.getVisibility() != View.GONE)  
                {  
                    final int childWidth = childView.getMeasuredWidth();  
                    childView.layout(childLeft, 0, childLeft+childWidth, childView.getMeasuredHeight());  
                    childLeft += childWidth;  
                }  
            }  
        }  
    }  
  
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {//根据在xml文件中的规则配置各区域大小位置
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        final int width = MeasureSpec.getSize(widthMeasureSpec); 
        final int count = getChildCount();  
        for(int i=0; i<count; i++)  
        {
            // Children get the group's own specs, so with an exact width each page is as wide as
            // the group.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }  
      
        // Re-aligns to the current page after a size change; for example, page 2 at width 480
        // scrolls to 960.
        scrollTo(currentPage*width, 0);  
    }  
      
    @Override  
    public boolean onTouchEvent(MotionEvent event) {//用户触摸滑动收入后的事件响应函数，根据事件的类别和用户滑动的速度进行页面的调整  
        final int action = event.getAction();  
        final float x = event.getX();  
          
        switch(action){  
        case MotionEvent.ACTION_DOWN:  
            // The tracker is obtained once per gesture and freed on ACTION_UP.
            if(velocityTracker == null) {  
                velocityTracker = VelocityTracker.obtain();  
                velocityTracker.addMovement(event);  
            }  
              
            if(!scroller.isFinished()) {  
                // Stopping a running animation lets a new drag start from where the content
                // stopped.
                scroller.abortAnimation();  
            }  
              
            lastX = x;   
            break;   
        case MotionEvent.ACTION_MOVE:  
            int offsetX = (int) (lastX - x);  
            if(canScroll(offsetX))  
            {  
                if(velocityTracker != null)  
                {  
                     velocityTracker.addMovement(event);  
                }  
                  
                // lastX advances only when the scroll is applied, so a blocked move keeps
                // measuring from the earlier point.
                lastX = x;   
                scrollBy(offsetX, 0);  
            }  
            break;  
        case MotionEvent.ACTION_UP:  
            int velocityX = 0;  
            if(velocityTracker != null) {  
                velocityTracker.addMovement(event);  
                // Velocity is in pixels per second; a positive value means the finger moved right.
                velocityTracker.computeCurrentVelocity(1000);  
                velocityX = (int) velocityTracker.getXVelocity();  
            }  
              
            // Above 600 px/s a fling goes one page back or forward, so 800 on page 1 goes to page
            // 0; otherwise the nearest page wins.
            if(velocityX > 600 && currentPage > 0)   
                this.scrollToPage(currentPage -1);  
            else if(velocityX < -600 && currentPage < getChildCount() -1)  
                this.scrollToPage(currentPage +1);  
            else  
                this.snapToNearestPage();  
              
            if(velocityTracker != null) {  
                velocityTracker.recycle();  
                velocityTracker = null;  
            }  
            break;  
        }  
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;  
    }  
}
