/*
 * Shows the user's scenes in a grid with pull-to-refresh and an add button. Refreshing asks the
 * gateway API for the scene list, with the reply going to statusHandler, and the grid adapter is
 * built with sceneHandler. Both handlers run on the main looper and reach the adapter and refresh
 * layout through the static accessors. Construction starts a refresh at once.
 */
package com.smarthome.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smarthome.ytsmart.R;
import com.smarthome.scene.SceneAddActivity;

import unnamed.GatewayApi;
import unnamed.LifeSceneHandler;
import unnamed.LifeViewHandler;
import unnamed.MessageListAdapter;
import unnamed.RefreshListener;

/**
 * @Description: 我的生活view
 */
public class MyLifeView extends RelativeLayout
    implements View.OnClickListener, RefreshListener
{
    
    private GridView gridView;
    
    private SwipeRefreshLayout refreshLayout;
    
    private TextView titleView;
    
    private ImageButton addSceneButton;
    
    private MessageListAdapter adapter;
    
    /**
     * Given to the adapter in initViews; both handlers run on the main thread so they can touch
     * views.
     */
    private Handler sceneHandler = new LifeSceneHandler(this, Looper
            .getMainLooper());
    
    private Handler statusHandler = new LifeViewHandler(this, Looper
            .getMainLooper());
    
    public MyLifeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }
    
    public MyLifeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }
    
    // accessors used by the handlers
    public static MessageListAdapter getAdapter(MyLifeView view)
    {
        return view.adapter;
    }
    
    public static SwipeRefreshLayout getRefreshLayout(MyLifeView view)
    {
        return view.refreshLayout;
    }
    
    public void initViews()
    {
        inflate(getContext(), R.layout.activity_my_life, this);
        
        titleView = (TextView)findViewById(R.id.life_title);
        addSceneButton = (ImageButton)findViewById(R.id.life_scene_add);
        addSceneButton.setOnClickListener(this);
        
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh);
        refreshLayout.setColorScheme(R.color.refresh_color_1, R.color.refresh_color_2,
                R.color.refresh_color_2, R.color.refresh_color_2);
        
        refreshLayout.setOnRefreshListener(this);
        
        gridView = (GridView)findViewById(R.id.scene_grid);
        adapter = new MessageListAdapter(getContext(), sceneHandler);
        gridView.setAdapter(adapter);
        
        // Turns the spinner on and fetches scenes straight away, since onRefresh runs only on a
        // pull gesture.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }
    
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.life_scene_add:
                
                Intent intent = new Intent(getContext(), SceneAddActivity.class);
                // "isnew" set to true tells SceneAddActivity to create a scene.
                intent.putExtra("isnew", true);
                getContext().startActivity(intent);
                
                break;
        }
    }
    
    @Override
    public void onRefresh()
    {
        GatewayApi.getInstance(getContext()).getSceneList(statusHandler);
    }
    
   
}
