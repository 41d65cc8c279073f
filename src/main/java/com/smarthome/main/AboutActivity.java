/*
 * Shows the app's About screen: the installed version name, links to the help and contact screens,
 * a cache-clearing entry and a manual update check. The Umeng update agent runs once when the
 * screen opens (tag 0) and again whenever the update row is tapped (tag 1). Each check hands its
 * result to an AboutUpdateListener built with this activity and that tag, and the listener is
 * removed in onDestroy.
 */
package com.smarthome.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.umeng.update.UmengUpdateAgent;

import unnamed.AboutUpdateListener;
import unnamed.CacheCleaner;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;

public class AboutActivity extends BaseActivity implements OnClickListener {
    private TextView versionView, helpView, actionView, contactView;

    private void initViews() {
        // Shown only if the package manager cannot find this app's own package.
        String versionName = "1.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version_code_view)).setText(versionName);
        // Exposed through getVersionView to code outside this activity.
        versionView = (TextView) findViewById(R.id.version_check);
        ((RelativeLayout) findViewById(R.id.version_update)).setOnClickListener(this);
        helpView = (TextView) findViewById(R.id.help_tips_view);
        actionView = (TextView) findViewById(R.id.app_action_view);
        contactView = (TextView) findViewById(R.id.contact_us_view);
        helpView.setOnClickListener(this);
        actionView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);
    }

    /**
     * 检查更新
     */
    public void checkUpdate(int tag) {
        // The automatic update dialog is switched off, so the registered listener alone decides
        // what to show.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // The tag tells the listener which caller started the check: 0 from onCreate, 1 from a
        // tap.
        UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(this, tag));
        UmengUpdateAgent.forceUpdate(this);
    }

    public static TextView getVersionView(AboutActivity aboutActivity) {
        return aboutActivity.versionView;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_img: // 返回按钮
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            break;
        case R.id.help_tips_view:
            startActivity(new Intent(AboutActivity.this, HelpActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            break;
        case R.id.app_action_view: {
            // The cache is cleared whether or not the device is online; the network toast
            // afterwards appears only when offline.
            CacheCleaner cacheCleaner = new CacheCleaner(this);
            cacheCleaner.clear();
            if (!NetworkUtil.isConnected(this)) {
                ToastUtil.showAlways(AboutActivity.this, getResources().getString(R.string.net_error), R.drawable.toast_fail);
            }
            break;
        }
        case R.id.contact_us_view:
            startActivity(new Intent(AboutActivity.this, ContactUsActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            break;
        case R.id.version_update:
            checkUpdate(1);
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        initViews();
        checkUpdate(0);
    }

    @Override
    protected void onDestroy() {
        // The update listener is set on a static agent, so clearing it stops the agent from
        // holding on to this finished activity.
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }
}
