/*
 * Builds one selectable device row for a scene: a check box with an icon and label, plus a light
 * switch. Each control reports changes to its own listener object, built with this row. A stored
 * callback and static getters let code that holds only the row reach its callback, icon and
 * content view.
 */
package com.smarthome.view;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.SceneDevSwitchListener;
import unnamed.SceneDevStateListener;
import unnamed.SceneDevViewListener;

public class ChooseSceneDevView extends LinearLayout{
	private LayoutInflater inflater; 
	private View contentView;
	private CheckBox checkBox;
	private RelativeLayout checkContainer;
	private TextView labelView;
	private ImageView iconView;
	private LightSB lightSwitch;
	private SceneDevStateListener  callback;
	Context context;
	/**
	 * Both constructors inflate the layout and attach both listeners: this one passes a null
	 * attribute set to the two-argument one.
	 */
	public ChooseSceneDevView(Context context) {
		this(context, null);
	}

	public ChooseSceneDevView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//系统级服务，一般由系统创建好，取出即可用
		// With this as the root, the inflated views are attached to the row and inflate returns
		// the row itself. That is why lightSwitch can be looked up on this directly.
		contentView = inflater.inflate(R.layout.choose_scene_dev_view, this);
		checkBox = (CheckBox)contentView.findViewById(R.id.choose_scene_dev_check);
		checkContainer=(RelativeLayout)contentView.findViewById(R.id.choose_scene_dev_check_container);
		iconView = (ImageView)contentView.findViewById(R.id.choose_scene_dev_icon);
		labelView = (TextView)contentView.findViewById(R.id.choose_scene_dev_title);
		lightSwitch=(LightSB) findViewById(R.id.choose_scene_dev_light);
		lightSwitch.setBackgroundImage(R.drawable.switch_new);
		lightSwitch.setCheckedImage(R.drawable.switch_new);
		lightSwitch.setUncheckedImage(R.drawable.switch_new_0);
		lightSwitch.setOnCheckedChangeListener(new SceneDevViewListener(this));
		checkBox.setOnCheckedChangeListener(new SceneDevSwitchListener(this));
	}
	
	
	 @SuppressWarnings("deprecation")
	public void setCheckBoxDrawable(int resid){
		checkBox.setButtonDrawable(context.getResources().getDrawable(resid));
	}
	/**
	 * The argument is a boxed Boolean, so null fails on unboxing. A real change of state notifies
	 * the SceneDevSwitchListener attached in the constructor.
	 */
	public void setCheckBoxChecked(Boolean checked){
		checkBox.setChecked(checked);
	}
	 public void setLabel(String label) {
	        if (labelView != null) {
	        	labelView.setText(label);
	        }
	    }

	 public void setCallback(SceneDevStateListener cb) {
	        this.callback = cb;
	    }
	 public boolean isCheckBoxChecked(){
		return checkBox.isChecked();
	}
	 /**
	  * Null fails on unboxing here too, as in setCheckBoxChecked.
	  */
	 public void setLightChecked(Boolean checked){
		 lightSwitch.setChecked(checked);
	 }
	 
	/**
	 * These static accessors take the row explicitly and return its private fields, so outside
	 * code can read the stored callback, icon and content.
	 */
	public static SceneDevStateListener  getCallback(ChooseSceneDevView view){
		return view.callback;
	}
	public static ImageView getIconView(ChooseSceneDevView view){
		return view.iconView;
	}
	public static View getContentView(ChooseSceneDevView view){
		return view.contentView;
	}

}
