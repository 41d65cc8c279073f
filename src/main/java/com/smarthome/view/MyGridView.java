/*
 * Lets a GridView inside a scrolling parent take the full height of all its rows.
 */
package com.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView
{
    
    public MyGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public MyGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The top two MeasureSpec bits hold the mode, so the size is shifted right by two to fit;
        // AT_MOST with that huge size lets the grid measure every row instead of scrolling.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
}
