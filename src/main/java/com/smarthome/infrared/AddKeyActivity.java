/*
 * Lets the user pick one of ten preset key designs for an existing infrared remote key and save
 * the choice. It reads the key from the "UPDATE_KEY" intent extra and builds ten candidate keys in
 * a grid, each a copy of that key with its own icon, name and image code. A KeyItemClickListener
 * built with this activity handles grid taps. Static accessors let code outside the class set or
 * read the pending key, read the key list and show or hide the loading indicator. Saving requires
 * a pending key and sends it to DeviceApi.renameRemoteKey, which reports back through an
 * AddKeyHandler on the main looper.
 */
package com.smarthome.infrared;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;

import unnamed.AddKeyHandler;
import unnamed.ActivityTracker;
import unnamed.DeviceApi;
import unnamed.KeyInfo;
import unnamed.KeyItemClickListener;
import unnamed.KeyListAdapter;

public class AddKeyActivity extends BaseActivity implements View.OnClickListener {
	private GridView gridView;
	private KeyInfo updateKey;
	private TopBarView topBar;
	private ArrayList keyList = new ArrayList();
	private KeyInfo pendingKey = null;
	// Maps a grid position to the key's image code
	private int mapIndexToCode(int index){
	    switch(index){
            case 0:
                return 8;
            case 1:
                return 9;
            case 2:
                return 10;
            case 3:
                return 11;
            case 4:
                return 12;            
            case 5:
                return 13;
            case 6:
                return 14;
            case 7:
                return 15;
            case 8:
                return 16;
            case 9:
                return 17;
            default:
                return 8;
        }
	}
	private void initFields() {
		// The "UPDATE_KEY" extra is required: getSerializableExtra returns null when it is absent,
		// and the getRoomName call below would then throw a NullPointerException.
		updateKey = (KeyInfo) getIntent().getSerializableExtra("UPDATE_KEY");
		topBar = (TopBarView) findViewById(R.id.top_bar_layout);
		topBar.setLeftVisible(false);
		topBar.setRightVisible(false);
		topBar.setTitle("添加按键");
		if (!TextUtils.isEmpty(updateKey.getRoomName())) {
			topBar.setStatusText(updateKey.getRoomName());
		}
		topBar.setLeftClickListener(this);
		topBar.setRightClickListener(this);
		gridView = (GridView) findViewById(R.id.key_grid_layout);
		OnItemClickListener clickListener = new KeyItemClickListener(this);
		gridView.setOnItemClickListener(clickListener);
		// imgs and names are parallel arrays: grid position i gets imgs[i], names[i] and
		// mapIndexToCode(i). Both hold ten entries and the loop runs over imgs.length, so adding a
		// key means extending both arrays and the switch. Otherwise names[i] throws, or the new
		// key silently gets the default code 8.
		int[] imgs = { R.drawable.key_icon_0, R.drawable.key_icon_1, R.drawable.key_icon_timing, R.drawable.key_icon_cancel,
						R.drawable.key_icon_temperature_positive, R.drawable.key_icon_temperature_nagitive, R.drawable.key_icon_windlevel_adding,
						R.drawable.key_icon_windlevel_lessen, R.drawable.key_icon_shake,
						R.drawable.key_icon_winddirect_each };
		String[] names = { "灯光关", "灯光开", "定时", "取消", "温度+", "温度－", "风量+", "风量-", "摇头", "风向"};
		// Every key copies the state of the key being updated
		for (int i = 0; i < imgs.length; i++) {
			KeyInfo key = new KeyInfo();
			key.setId(updateKey.getId());
			key.setKeyNum(updateKey.getKeyNum());
			key.setStudyStatus(updateKey.getStudyStatus());
			key.setUserState(updateKey.isUserState());
			key.setIsDefault(updateKey.getIsDefault());
			key.setEditState(updateKey.isEditState());
			key.setLocationNum(updateKey.getLocationNum());
			key.setRemoteId(updateKey.getRemoteId());
			key.setControlId(updateKey.getControlId());
			key.setRoomName(updateKey.getRoomName());
			key.setImgUrl(imgs[i]);
			key.setImgInfo(mapIndexToCode(i));
			key.setKeyName(names[i]);
			keyList.add(key);
		}
		KeyListAdapter adapter = new KeyListAdapter(this, keyList);
		gridView.setAdapter(adapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated without a parent and coloured before setContentView. initFields
		// must come after setContentView, because its findViewById calls need the inflated views.
		View contentView = getLayoutInflater().inflate(R.layout.add_control_key, null);
		contentView.setBackgroundColor(getResources().getColor(
				R.color.gc_appbg));
		setContentView(contentView);
		initFields();
	}
	
	/**
	 * Static wrappers like this one take the activity as a parameter, so code outside the class
	 * can reach its private members and loading indicator.
	 */
	public static void showToast(final AddKeyActivity context, String message){
		context.showToast(message);
	}
	private void showToast(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	public static void showProgress(final AddKeyActivity context){
		context.showLoading();
	}
	/**
	 * pendingKey stays null until this is called; while it is null, the save button in onClick
	 * does nothing.
	 */
	public static void setPendingKey(final AddKeyActivity context, final KeyInfo key){
		context.pendingKey = key;
	}
	public static KeyInfo getPendingKey(final AddKeyActivity context){
		return context.pendingKey;
	}
    public static void hideProgress(final AddKeyActivity context){
        context.hideLoading();
    }
    public static ArrayList getKeyList(final AddKeyActivity context){
    	return context.keyList;
    }
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.right_icon_btn:
			// With no pending key, there is no loading indicator and no request.
			if(null != this.pendingKey){
				showLoading();
				// The loading indicator is shown before the request, and onClick never hides it,
				// so hiding it is left to the result path through hideProgress. A new handler is
				// built for each save, bound to the main looper so that its results run on the UI
				// thread.
				DeviceApi.getInstance(this).renameRemoteKey(pendingKey.getId(), 
						pendingKey.getKeyName(), 
						pendingKey.getRemoteId(), pendingKey.getImgInfo(), 
						new AddKeyHandler(this, Looper.getMainLooper()));				
			}
			break;
		case R.id.left_icon_btn:
			this.finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();		
		// Each lifecycle callback calls super first and then reports the change to
		// ActivityTracker.
		ActivityTracker.onActivityResumed(this);
	}
	@Override
	protected void onPause() {
		super.onPause();		
		ActivityTracker.onActivityPaused(this);
		
	}
}
