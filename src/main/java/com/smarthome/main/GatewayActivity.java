/*
 * Lists the user's gateways in a swipe-to-refresh screen. It requests the list from
 * UserApi.getGwMagList for AppConfig.serverAddress once on creation and again on each pull-down.
 * Three handlers on the main looper are created up front, and static getters and setters hand the
 * lists, adapters, dialog builders and refresh flag to code outside the class. The top-right menu
 * opens a three-button dialog whose name can later be filled from a result returned with request
 * code 1. removeEntry, removeEntry2 and markEntry edit nested gateway lists in place and then
 * refresh adapter2.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.ApplyGwInfo;
import unnamed.Callback;
import unnamed.CloseClickListener;
import unnamed.GatewayDeleteDialogBuilder;
import unnamed.DeviceActionHandler;
import unnamed.GatewayListAdapter;
import unnamed.GatewayStatusHandler;
import unnamed.GroupListHandler;
import unnamed.GroupedListAdapter;
import unnamed.GatewayRenameDialogBuilder;
import unnamed.NetworkUtil;
import unnamed.RadioDialogBuilder;
import unnamed.RefreshListener;
import unnamed.SaveGatewayClickListener;
import unnamed.GatewayScanClickListener;
import unnamed.ToastUtil;
import unnamed.UserApi;

public class GatewayActivity extends ExpandableListActivity implements
        View.OnClickListener, RefreshListener {

    /**
     * Static, so it is shared by every instance; null until setInstance is called.
     */
    private static Callback instance = null;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ImageView backButton;
    /**
     * Reached from outside only through getGatewayHandler; like the other two handlers, it is
     * bound to the main looper.
     */
    private Handler mHandler;
    /**
     * Passed as the reply handler for the gateway list requests made in setupViews and onRefresh.
     */
    private Handler mHandler2;
    private Handler operationHandler;
    private TextView titleView;
    private ImageView menuButton;
    private GatewayDeleteDialogBuilder builder;
    /**
     * Rebuilt on each menu tap. onActivityResult writes into it, so it must already exist when a
     * result with request code 1 arrives.
     */
    private RadioDialogBuilder dialog;
    private ArrayList groups = new ArrayList();
    private ArrayList children = new ArrayList();
    private ArrayList pinnedItems = new ArrayList();
    private GatewayListAdapter adapter;
    private GatewayRenameDialogBuilder loader;

    private ListView listView;
    private GroupedListAdapter adapter2;
    /**
     * Read and written only through the static isRefreshing and setRefreshing accessors.
     */
    private boolean isRefreshing = false;

    /**
     * The handlers are built in the constructor so they exist before onCreate issues the first
     * list request.
     */
    public GatewayActivity() {
        mHandler = new GatewayStatusHandler(this, Looper.getMainLooper());
        mHandler2 = new GroupListHandler(this, Looper.getMainLooper());
        operationHandler = new DeviceActionHandler(this, Looper.getMainLooper());
    }

    private void setupViews() {

        titleView = (TextView) findViewById(R.id.nav_title_textview);
        titleView.setText(getResources().getString(R.string.action_my_gateway));

        backButton = (ImageView) findViewById(R.id.nav_left_imageview);
        menuButton = (ImageView) findViewById(R.id.nav_right_imageview);

        menuButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_gw_swipe_refresh_widget);
        // Takes four color resource IDs for the spinner: the header color first, then gray three
        // times.
        mSwipeRefreshLayout.setColorScheme(R.color.header_gradient_one,
                R.color.text_color_gray, R.color.text_color_gray,
                R.color.text_color_gray);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        listView = (ListView) findViewById(R.id.gw_elv_list);

        // The spinner is switched on before the request so the first load shows progress; this
        // method switches it off only in the offline branch.
        mSwipeRefreshLayout.setRefreshing(true);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showAlways(this, getResources().getString(
                    R.string.network_error), R.drawable.error_sign_topleft);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // mHandler2 is passed as the handler for the list reply.
            UserApi.getInstance(this).getGwMagList(
                    AppConfig.serverAddress, mHandler2);
        }

    }

    /**
     * Each static accessor below reads or writes exactly one field of the given activity, so
     * outside code works on the same objects the activity holds.
     */
    public static Handler getGatewayHandler(GatewayActivity activity) {
        return activity.mHandler;
    }

    public static Handler getOperationHandler(GatewayActivity activity) {
        return activity.operationHandler;
    }

    public static GatewayDeleteDialogBuilder getTaskHelper(GatewayActivity activity) {
        return activity.builder;
    }

    public static void setTaskHelper(GatewayActivity activity,
            GatewayDeleteDialogBuilder helper) {
        activity.builder = helper;
    }

    public static GatewayRenameDialogBuilder getLoader(GatewayActivity activity) {
        return activity.loader;
    }

    public static void setLoader(GatewayActivity activity,
            GatewayRenameDialogBuilder loader) {
        activity.loader = loader;
    }

    public static GatewayListAdapter getAdapter(GatewayActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(GatewayActivity activity,
            GatewayListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static ListView getListView(GatewayActivity activity) {
        return activity.listView;
    }

    public static ArrayList getGroups(GatewayActivity activity) {
        return activity.groups;
    }

    public static void setGroups(GatewayActivity activity, ArrayList list) {
        activity.groups = list;
    }

    public static ArrayList getChildren(GatewayActivity activity) {
        return activity.children;
    }

    public static ArrayList getPinnedItems(GatewayActivity activity) {
        return activity.pinnedItems;
    }

    public static void setPinnedItems(GatewayActivity activity,
            ArrayList items) {
        activity.pinnedItems = items;
    }

    public static GroupedListAdapter getDataAdapter(GatewayActivity activity) {
        return activity.adapter2;
    }

    /**
     * Returns null until setInstance has been called.
     */
    public static Callback getInstance() {
        return instance;
    }

    public static Handler getListHandler(GatewayActivity activity) {
        return activity.mHandler2;
    }

    public static RadioDialogBuilder getDialog(GatewayActivity activity) {
        return activity.dialog;
    }

    public static SwipeRefreshLayout getRefreshLayout(GatewayActivity activity) {
        return activity.mSwipeRefreshLayout;
    }

    public static void setInstance(Callback callback) {
        instance = callback;
    }

    public static boolean isRefreshing(GatewayActivity activity) {
        return activity.isRefreshing;
    }

    public static void setRefreshing(GatewayActivity activity,
            boolean refreshing) {
        activity.isRefreshing = refreshing;
    }

    public static void setChildren(GatewayActivity activity, ArrayList list) {
        activity.children = list;
    }

    public static void setDataAdapter(GatewayActivity activity,
            GroupedListAdapter adapter) {
        activity.adapter2 = adapter;
    }

    /**
     * Cuts str to its first AppConfig.retryCount characters plus "..." when it is longer. With a
     * limit of 8, "LivingRoomGW" becomes "LivingRo..." and "Kitchen" comes back unchanged. A null
     * str throws.
     */
    private String abbreviate(String str) {
        if (AppConfig.retryCount < str.length()) {
            return str.substring(0, AppConfig.retryCount) + "...";
        }

        return str;
    }

    public static String abbreviate(GatewayActivity activity, String str) {
        return activity.abbreviate(str);
    }

    /**
     * Swipe-down reload. Offline, a toast is shown and the layout's refreshing state is cleared.
     */
    @Override
    public void onRefresh() {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showAlways(this, getResources().getString(
                    R.string.network_error), R.drawable.error_sign_topleft);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            UserApi.getInstance(this).getGwMagList(
                    AppConfig.serverAddress, mHandler2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 1 is handled. In that case data, its extras and dialog
        // are all dereferenced without a check, so each must be non-null.
        if (resultCode == RESULT_OK && 1 == requestCode) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            dialog.setName(result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.nav_right_imageview:
            // A new builder replaces the previous one on every tap, so onActivityResult always
            // writes into the most recently opened dialog.
            dialog = new RadioDialogBuilder(this);
            // The positive, negative and neutral buttons each get a listener that holds this
            // activity.
            dialog.setPositiveListener(new GatewayScanClickListener(this));
            dialog.setNegativeListener(new SaveGatewayClickListener(this));
            dialog.setNeutralListener(new CloseClickListener(this));

            dialog.create().show();

            break;
        case R.id.nav_left_imageview:

            finish();
            overridePendingTransition(R.anim.movein, R.anim.moveout);

            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gw);
        setupViews();
    }

    public static void removeEntry(GatewayActivity activity,
            ApplyGwInfo applyGwInfo, ArrayList groups) {
        activity.removeEntry(applyGwInfo, groups);
    }

    /**
     * Every element of groups is cast to an ArrayList of ApplyGwInfo. adapter2 must be non-null,
     * since it is notified after the scan.
     */
    private void removeEntry(ApplyGwInfo applyGwInfo, ArrayList groups) {
        for (Object object : groups) {

            ArrayList list = (ArrayList) object;

            int counter = list.size();
            // A matching applyId triggers list.remove(applyGwInfo), which drops the first element
            // equal to applyGwInfo by equals. counter and i then step back by one, so the bound
            // follows the shorter list and the same index is read again.
            for (int i = 0; i < counter; ++i) {
                if (applyGwInfo.getApplyId().equals(
                        ((ApplyGwInfo) list.get(i)).getApplyId())) {
                    list.remove(applyGwInfo);
                    counter--;
                    i--;
                }
            }
        }
        adapter2.notifyDataSetChanged();
    }

    public static void removeEntry2(GatewayActivity activity,
            ApplyGwInfo applyGwInfo, ArrayList groups) {
        activity.removeEntry2(applyGwInfo, groups);
    }

    /**
     * Same body as removeEntry: it matches on applyId and ends by notifying adapter2.
     */
    private void removeEntry2(ApplyGwInfo applyGwInfo, ArrayList groups) {
        for (Object object : groups) {

            ArrayList list = (ArrayList) object;

            int counter = list.size();
            for (int i = 0; i < counter; ++i) {
                if (applyGwInfo.getApplyId().equals(
                        ((ApplyGwInfo) list.get(i)).getApplyId())) {
                    list.remove(applyGwInfo);
                    counter--;
                    i--;
                }
            }
        }

        adapter2.notifyDataSetChanged();
    }

    public static void markEntry(GatewayActivity activity,
            ApplyGwInfo applyGwInfo, ArrayList groups) {
        activity.markEntry(applyGwInfo, groups);
    }

    /**
     * Marks entries rather than removing them. Every entry in any inner list whose gwId and
     * applyUserName both equal those of applyGwInfo gets applyStatus 1, so one call can change
     * several entries. Both getters on applyGwInfo must return non-null, since equals is called on
     * their results.
     */
    private void markEntry(ApplyGwInfo applyGwInfo, ArrayList groups) {
        for (Object object : groups) {

            ArrayList list = (ArrayList) object;

            int counter = list.size();
            for (int i = 0; i < counter; ++i) {
                if (applyGwInfo
                        .getGwId()
                        .equals(((ApplyGwInfo) list.get(i)).getGwId())
                        && applyGwInfo
                                .getApplyUserName()
                                .equals(((ApplyGwInfo) list.get(i))
                                        .getApplyUserName())) {

                    ((ApplyGwInfo) list.get(i)).setApplyStatus(1);
                }
            }
        }

        adapter2.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }

}
