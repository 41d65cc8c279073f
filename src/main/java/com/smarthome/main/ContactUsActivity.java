/*
 * Shows the static Contact Us screen with its title set from a string resource; the back image
 * closes it through ContactUsCloseListener, and resume is reported to ActivityTracker.
 */
package com.smarthome.main;

import android.os.Bundle;
import android.widget.TextView;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;

import unnamed.ActivityTracker;
import unnamed.ContactUsCloseListener;

/**
 * 说明：联系我们
 * 
 */
public class ContactUsActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus_layout);
        TextView titleView = (TextView) findViewById(R.id.title_txt);
        titleView.setText(getResources().getString(R.string.my_login_about_4));
        findViewById(R.id.back_img).setOnClickListener(new ContactUsCloseListener(this));
    }

    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }
}
