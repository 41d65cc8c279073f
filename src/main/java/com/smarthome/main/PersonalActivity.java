/*
 * Shows the user info menu as a list and fetches the user record on every onResume, so the data is
 * reloaded when the user returns from a child screen. The static setters and reload let outside
 * code, such as the PersonalHandler passed to getUser, store phone and phoneBound and hide the
 * loading view. What item 1 opens depends on those two fields.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import unnamed.StringArrayAdapter;
import unnamed.UserApi;
import unnamed.PersonalCloseListener;
import unnamed.PersonalHandler;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.ActivityTracker;

public class PersonalActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	/**
	 * Stays false until set from outside, so item 1 opens the bind screen until a value is stored.
	 */
	private boolean phoneBound = false;
	private String phone = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal);
		//返回
		findViewById(R.id.common_titlebar_image_back).setOnClickListener(new PersonalCloseListener(PersonalActivity.this));
		//设置标题
		((TextView)findViewById(R.id.common_titlebar_text_title)).setText(getResources().getString(R.string.user_info));
		
		
		ListView listview = (ListView) findViewById(R.id.my_listView);
		listview.setAdapter(new StringArrayAdapter(this));
		listview.setOnItemClickListener(this);
	}

	
	/**
	 * Called from onResume rather than onCreate. Offline, it shows a network toast and hides the
	 * loading view it just showed, instead of calling getUser.
	 */
	private void initFields() {
		showLoading();
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.showAlways(PersonalActivity.this,
					getResources().getString(R.string.network_error),
					R.drawable.toast_network_error);
			hideLoading();
		}else{
			UserApi.getInstance(PersonalActivity.this).getUser(new PersonalHandler(PersonalActivity.this, Looper.getMainLooper()));
		}
	}
	public static void reload(PersonalActivity personalActivity) {
		personalActivity.hideLoading();
	}
	public static void setPhone(PersonalActivity personalActivity, String phone) {
		personalActivity.phone=phone;
	}
	public static void setPhoneBound(PersonalActivity personalActivity, boolean phoneBound) {
		personalActivity.phoneBound=phoneBound;
	}
	public static String getPhone(PersonalActivity personalActivity) {
		return personalActivity.phone;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Position 0 opens password reset, 1 opens phone bind or unbind depending on phoneBound,
		// and 2 to 4 only show a placeholder toast.
		switch (position) {		
		case 0:
			startActivity(new Intent(PersonalActivity.this, PasswordManageActivity.class));
			overridePendingTransition(R.anim.activity_animation_out_to_left,
					R.anim.activity_animation_in_from_right);
			break;
		case 1:	
			if(!phoneBound){
				Intent i = new Intent(PersonalActivity.this, BindPhoneActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.activity_animation_out_to_left,
						R.anim.activity_animation_in_from_right);
			}else{
				Intent i = new Intent(PersonalActivity.this, UnBindPhoneActivity.class);
				// The unbind screen receives the stored phone under the PHONE extra.
				i.putExtra("PHONE", phone);
				startActivity(i);
				overridePendingTransition(R.anim.activity_animation_out_to_left,
						R.anim.activity_animation_in_from_right);
			}
			break;
		case 2:
			ToastUtil.showAlways(
					PersonalActivity.this,
					"待开发",
					R.drawable.toast_network_error);
			break;
		case 3:
			ToastUtil.showAlways(
					PersonalActivity.this,
					"待开发",
					R.drawable.toast_network_error);
			break;
		case 4:
			ToastUtil.showAlways(
					PersonalActivity.this,
					"待开发",
					R.drawable.toast_network_error);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
		initFields();
	}
	
}
