/*
 * Intro screen with a ScrollImageView pager and a row of three dot images. onCreate inflates the
 * layout, then initViews reads the "first" flag from the "isfirst" preferences and collects the
 * dots, and then IntroInitTask runs. Other classes reach the preferences, flags, bitmap list,
 * scale, click listener and pager through the static accessors. Page changes arrive in
 * onPageSelected and move the highlighted dot, and bitmaps left in the shared list are recycled in
 * onDestroy.
 */
package com.smarthome.startup;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.IntroClickListener;
import unnamed.IntroInitTask;
import unnamed.OnPageChangeListener;

public final class ShowIntroActivity extends
        Activity implements OnPageChangeListener
{

    private ScrollImageView scrollView;
    private LinearLayout dotContainer;
    private ImageView[] dots;
    private boolean isFirst = true;
    private SharedPreferences prefs;//数据存储对象
    private int currentPage = 0;
    private boolean introDone = false;
    private float scale = 1f;
    private final ArrayList bitmaps = new ArrayList();
    private View.OnClickListener clickListener = new IntroClickListener( this );

    private void initViews()
    {
        prefs = getSharedPreferences( "isfirst", Context.MODE_PRIVATE );
        isFirst = prefs.getBoolean( "first", true );

        scrollView = (ScrollImageView) findViewById( R.id.scrollview );
        dotContainer = (LinearLayout) findViewById( R.id.dot_container );

        // The dot container must hold at least three ImageView children; each dot is tagged with
        // its index.
        dots = new ImageView[ 3 ];
        for( int i = 0; i < dots.length; i++ )
        {
            dots[ i ] = (ImageView) dotContainer.getChildAt( i );
            dots[ i ].setEnabled( true );
            dots[ i ].setTag( i );
        }
    }

    private void updateIndicator( int position )
    {
        // Only pages 0 to 2 are handled, and reselecting the current page does nothing. The method
        // reads the old currentPage to reset that dot, so it must run before currentPage is
        // updated.
        if( position >= 0 && position <= 2 && currentPage != position )
        {
            dots[ position ].setImageResource( R.drawable.dot_selected );
            dots[ currentPage ].setImageResource( R.drawable.dot_idle );
        }
    }

    // 供辅助类访问内部状态的静态方法
    public static void setPrefs( ShowIntroActivity activity, SharedPreferences prefs )
    {
        activity.prefs = prefs;
    }

    public static boolean isFirstLaunch( ShowIntroActivity activity )
    {
        return activity.isFirst;
    }

    public static SharedPreferences getPrefs( ShowIntroActivity activity )
    {
        return activity.prefs;
    }

    public static ArrayList getBitmaps( ShowIntroActivity activity )
    {
        return activity.bitmaps;
    }

    public static float getScale( ShowIntroActivity activity )
    {
        return activity.scale;
    }

    public static boolean isIntroDone( ShowIntroActivity activity )
    {
        return activity.introDone;
    }

    public static View.OnClickListener getClickListener( ShowIntroActivity activity )
    {
        return activity.clickListener;
    }

    public static ScrollImageView getScrollView( ShowIntroActivity activity )
    {
        return activity.scrollView;
    }

    @Override
    public void onPageSelected( int page )//滑动到对应页的时候触发的函数
    {
        if( page > -1 )
        {
            updateIndicator( page );
            // currentPage is updated after updateIndicator, because that call still needs the
            // previous page.
            this.currentPage = page;
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        //去除标题栏
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.intro );
        initViews();
        // This is called on the UI thread from onCreate, so the task runs at once, right after
        // initViews.
        runOnUiThread(new IntroInitTask (this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Each bitmap is recycled at most once, then the list is cleared so it holds no recycled
        // bitmaps.
        for (Bitmap bitdata : (ArrayList<Bitmap>)bitmaps) {
            if (!bitdata.isRecycled()) {
                bitdata.recycle();
            }
        }
        bitmaps.clear();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )//重写按键事件
    {  
        switch(keyCode)  
        {  
        // On the first launch the case falls through and the final return yields true, so back is
        // consumed and the intro stays open. On later launches the screen closes with a slide
        // animation. Other keys go to the default handling.
        case KeyEvent.KEYCODE_BACK:
            if( !isFirst ) //非第一次启动,则关闭引导页
            {
                finish();
                overridePendingTransition( R.anim.activity_slidein, R.anim.activity_slideout );
                return false;
            }
        default:
            break;
        }  
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown( keyCode, event );  
    }
}
