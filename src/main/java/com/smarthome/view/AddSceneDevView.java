/*
 * Shows a titled list of scene device rows, inflated from a layout. Callers append rows with
 * addDeviceView, supply pinned view ids through setPinnedIds, and reorder rows with bringToFront.
 * Both methods edit the same deviceContainer, so a row moved to index 0 stays above rows added
 * later until it is moved again.
 */
package com.smarthome.view;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public class AddSceneDevView extends RelativeLayout {
	private TextView titleView;
	private ImageView iconView;
	private LinearLayout deviceContainer;
	String title="电灯配置";
	private int selectedIndex=0;
	/**
	 * Keys are matched against child view ids (boxed ints); the values are never read here.
	 */
	private HashMap pinnedIds=new HashMap();
	
	/**
	 * Only the two-argument constructor inflates the layout, so an instance built with this one
	 * leaves the title, icon and container fields null.
	 */
	public AddSceneDevView(Context context) {
		super(context);
	}

	public AddSceneDevView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.add_scene_dev_view, this); 
		titleView = (TextView)view.findViewById(R.id.add_scene_dev_title);
		iconView = (ImageView)view.findViewById(R.id.add_scene_dev_icon_iv);
		deviceContainer=(LinearLayout)view.findViewById(R.id.scene_device_layout);
		title=getResources().getString(R.string.choosedeviceset);
		titleView.setText(title);
		deviceContainer.setClickable(false);
		
	}
	// Adds a device view, then moves every child whose id is pinned to the top of the list
	public void addDeviceView(View deviceView){
		deviceContainer.addView(deviceView);
		// The loop bound is read after adding, so the new row is checked too. Each match is
		// removed and reinserted at index 0, so a pinned child must be a ChooseSceneDevView or the
		// cast fails.
		int index=deviceContainer.getChildCount();
		for(int i=0;i<index;i++){
			if(pinnedIds.containsKey(deviceContainer.getChildAt(i).getId())){
				ChooseSceneDevView devView=(ChooseSceneDevView) deviceContainer.getChildAt(i);
				deviceContainer.removeViewAt(i);
				deviceContainer.addView(devView,0);
		}
		}
		deviceContainer.postInvalidate();
	}
	public void setPinnedIds(HashMap ids){
		pinnedIds=ids;
	}
	// Moves the given child to the top of the list with a slide-in and fade-in animation
	public void bringToFront(View deviceView){
		
		int index=deviceContainer.getChildCount();
		for(int i=0;i<index;i++){
			if(deviceContainer.getChildAt(i)==deviceView){
					deviceContainer.removeViewAt(i);
					// The slide starts one view height below the row's final place. The row rises
					// into the top slot while fading from 10% to full opacity over one second.
					int width=deviceView.getHeight();
					TranslateAnimation animTranslateAnimation=new TranslateAnimation(0, 0, width, 0);
					AlphaAnimation animAlphaAnimation=new AlphaAnimation(0.1f,1.0f);
					 AnimationSet as  =new AnimationSet(true);
					 as.addAnimation(animTranslateAnimation);
					 as.addAnimation(animAlphaAnimation);
				     as.setDuration(1000);
				     deviceView.startAnimation(as);
					deviceContainer.addView(deviceView,0);
			}
		}
		
		deviceContainer.postInvalidate();
	}
}
