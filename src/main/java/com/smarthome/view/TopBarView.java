/*
 * Builds a title bar whose title, gateway dropdown, and left and right buttons are switched on or
 * off by topBar style attributes read in the constructor. When the title icon is shown, a popup
 * lists the user's gateways. GwApiClient fetches that list into updateHandler when the dropdown is
 * built, when onFinished is called, and when the no-network notice goes from shown to hidden.
 * While the bar is attached, a ConnectionChangeReceiver drives that notice through the static
 * networkStatusText field. Static accessors that take an instance expose private fields to code
 * outside the class.
 */
package com.smarthome.view;

import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smarthome.main.GatewayActivity;
import com.smarthome.main.MyHomeUpdateActivity;
import com.smarthome.ytsmart.R;

import unnamed.AppConfig;
import unnamed.Callback;
import unnamed.GateItemClickListener;
import unnamed.GateListAdapter;
import unnamed.GateListHandler;
import unnamed.GwApiClient;
import unnamed.PopupShowClickListener;
import unnamed.ResultCallback;
import unnamed.StatusClickListener;

public class TopBarView extends FrameLayout implements Callback,
        ResultCallback {

    private static final String TAG = TopBarView.class.getName();

    private Button leftButton, rightButton;

    private LinearLayout titleLayout;
    private TextView titleView;
    private ImageView statusIcon;
    private TextView statusView;

    private GateListAdapter listAdapter;
    private PopupWindow popupWindow;

    /**
     * Starts empty. The constructor's fetch always sends this empty value, because no setter can
     * run before it.
     */
    private String gatewayName = "";

    /**
     * Stays -1 until the static setSelectedIndex changes it.
     */
    private int selectedIndex = -1;

    /**
     * Static so the connectivity receiver can reach it. Each new TopBarView and each bar's receiver
     * set it to that bar's notice, and a bar clears it when detached.
     */
    static TextView networkStatusText;

    /**
     * Passed to every getUserGwList call; it is bound to the main looper, so results are handled
     * on the UI thread.
     */
    public Handler updateHandler = new GateListHandler(TopBarView.this,
            Looper.getMainLooper());

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(getContext(), R.layout.top_bar, this);

        titleLayout = (LinearLayout) findViewById(R.id.ll_title_concainr);
        titleView = (TextView) findViewById(R.id.tx_title);
        statusView = (TextView) findViewById(R.id.tx_gw_status);
        statusIcon = (ImageView) findViewById(R.id.iv_status_icon);
        // With several bars alive, the receiver updates whichever bar assigned this field last.
        networkStatusText = (TextView) findViewById(R.id.tx_network_status);
        networkStatusText.setOnClickListener(new StatusClickListener(this,
                context));
        ImageView titleImageView = (ImageView) findViewById(R.id.iv_title_icon);
        TextView popupAnchor = (TextView) findViewById(R.id.tvTip);

        // Indexes 0 to 6 below follow the topBar styleable: 0 title, 1 and 2 left and right
        // backgrounds, 3 and 4 hide left and right, 5 hide title, 6 hide title icon. By default
        // the title is shown, while the icon and both buttons are hidden.
        TypedArray typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.topBar);

        boolean hideTitle = typeArray.getBoolean(5, false);

        if (hideTitle) {
            titleLayout.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(VISIBLE);

            String titleText = typeArray.getString(0);
            // An unset attribute returns null. The literal text "null" is skipped as well, which
            // leaves the layout's own title.
            if (titleText != null && !"null".equals(titleText)) {
                titleView.setText(titleText);
            }

        }

        boolean hideTitleDrawable = typeArray.getBoolean(6, true);

        if (hideTitleDrawable) {
            titleImageView.setVisibility(GONE);
        } else {
            titleImageView.setVisibility(VISIBLE);

            // The dropdown and its gateway fetch exist only when the title icon is shown.
            // Otherwise popupWindow and listAdapter stay null.
            View v = LayoutInflater.from(getContext()).inflate(
                    R.layout.gate_dialog, null, false);
            ListView gate_list = (ListView) v.findViewById(R.id.gate_list);

            int width = (int) getResources().getDimension(R.dimen.gate_width);
            Log.e(TAG, "width -- > " + width);
            popupWindow = new PopupWindow(v, width,
                    LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable, with a background set, lets a touch outside
            // the popup or the back key dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            titleLayout.setOnClickListener(new PopupShowClickListener(this, popupAnchor, width));

            listAdapter = new GateListAdapter(this);
            gate_list.setAdapter(listAdapter);
            gate_list.setOnItemClickListener(new GateItemClickListener(this));

            GwApiClient.getInstance(getContext()).getUserGwList(gatewayName, updateHandler);
        }

        leftButton = (Button) findViewById(R.id.left_icon_btn);
        boolean hideLeft = typeArray.getBoolean(3, true);
        if (hideLeft) {
            leftButton.setVisibility(GONE);
        } else {
            leftButton.setVisibility(VISIBLE);

            // An id of 0 means no resource was given, so the layout's own background is kept.
            int res = typeArray.getResourceId(1, 0);

            if (res > 0) {
                leftButton.setBackgroundResource(res);
            }

        }

        rightButton = (Button) findViewById(R.id.right_icon_btn);
        boolean hideRight = typeArray.getBoolean(4, true);
        if (hideRight) {
            rightButton.setVisibility(GONE);
        } else {
            rightButton.setVisibility(VISIBLE);

            int res = typeArray.getResourceId(2, 0);

            if (res > 0) {
                rightButton.setBackgroundResource(res);
            }
        }
        // Recycled only after the last read, because the array cannot be used afterwards.
        typeArray.recycle();
        
        // Hands this bar to both activities' static hooks; MyHomeUpdateActivity receives it as its
        // callback.
        GatewayActivity.setInstance(this);
        MyHomeUpdateActivity.setCallback(this);
    }

    private String shortenText(String text) {
        String txt = text;
        // Keeps the first AppConfig.retryCount characters and adds "..." only when the text is
        // longer. With 8, "LivingRoomGateway" becomes "LivingRo...".
        if (AppConfig.retryCount < text.length()) {
            txt = text.substring(0, AppConfig.retryCount) + "...";
        }
        return txt;
    }

    private ConnectionChangeReceiver connectionReceiver;

    /**
     * While the bar is on screen, connectivity changes show or hide its no-network notice; when the
     * notice goes, the gateway list is fetched again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-points the shared field at this bar's notice before the base class updates it. Each
        // broadcast therefore reaches this bar, even if another bar has taken the field since.
        connectionReceiver = new ConnectionChangeReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                networkStatusText = (TextView) findViewById(R.id.tx_network_status);
                // Only a change from shown to hidden counts as reconnecting. A broadcast that
                // leaves the notice hidden, or that shows it, fetches nothing.
                boolean wasDown = networkStatusText.getVisibility() == VISIBLE;
                super.onReceive(context, intent);
                if (wasDown && networkStatusText.getVisibility() == GONE) {
                    onNetworkRestored();
                }
            }
        };
        // Registered on each attach and removed in onDetachedFromWindow, so the receiver exists
        // only while the bar is in a window.
        getContext().registerReceiver(connectionReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(connectionReceiver);
        // Clears the shared field only if it still holds this bar's notice, so detaching one bar
        // does not cut off a bar that set the field later.
        if (networkStatusText == findViewById(R.id.tx_network_status)) {
            networkStatusText = null;
        }
        super.onDetachedFromWindow();
    }

    public void onNetworkRestored() {
        // Unlike the constructor's fetch, this one passes AppConfig.serverAddress rather than
        // gatewayName.
        GwApiClient.getInstance(getContext()).getUserGwList(AppConfig.serverAddress, updateHandler);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        if (listener != null) {
            leftButton.setOnClickListener(listener);
        }
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setLeftVisible(boolean visible) {
        if (visible) {
            leftButton.setVisibility(GONE);
        } else {
            leftButton.setVisibility(VISIBLE);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (listener != null) {
            rightButton.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setRightVisible(boolean visible) {
        if (visible) {
            rightButton.setVisibility(GONE);
        } else {
            rightButton.setVisibility(VISIBLE);
        }
    }

    public void setLeftBackground(int image) {
        if (image > 0) {
            leftButton.setBackgroundResource(image);
        }
    }

    public void setRightBackground(int image) {
        if (image > 0) {
            rightButton.setBackgroundResource(image);
        }
    }

    public void setRightText(String text) {
        rightButton.setText(text);
    }

    public void setStatusText(String text) {
        // Acts only while the status line is hidden. Once a non-empty text is shown, later calls
        // are ignored until something hides the line again.
        if (!TextUtils.isEmpty(text) && View.GONE == statusView.getVisibility()) {
            statusView.setVisibility(View.VISIBLE);

            // Cuts the text to AppConfig.maxConnections characters plus "...". With 6, "Bedroom1"
            // is shown as "(Bedroo...)".
            if (AppConfig.maxConnections < text.length()) {
                text = text.substring(0, AppConfig.maxConnections) + "...";
            }
            statusView.setText("(" + text + ")");
        }
    }

    public void setGatewayState(int gw_state) {
        // The state is stored in AppConfig.pageSize before the icon is updated, even when it is
        // zero or negative.
        AppConfig.pageSize = gw_state;

        Log.e("gw_state=========", gw_state + "");

        // Only 4 and 5 have icons. Other positive states hide the icon, and zero or negative
        // states leave it as it was.
        if (gw_state > 0) {
            if (4 == gw_state) {
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.icon_status_on);
            } else if (5 == gw_state) {
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.icon_status_off);
            } else {
                statusIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFinished() {
        Log.e(TAG, "网关改变...");
        // Refetches with AppConfig.serverAddress, and the result reaches the dropdown through
        // updateHandler.
        GwApiClient.getInstance(getContext()).getUserGwList(AppConfig.serverAddress, updateHandler);
    }

    public static String shortenGatewayName(TopBarView instance, String text) {
        return instance.shortenText(text);
    }

    public static GateListAdapter getListAdapter(TopBarView instance) {
        return instance.listAdapter;
    }

    public static void setSelectedIndex(TopBarView instance, int selectedIndex) {
        instance.selectedIndex = selectedIndex;
    }

    public static TextView getTitleView(TopBarView instance) {
        return instance.titleView;
    }

    public static void setGatewayName(TopBarView instance, String gatewayName) {
        instance.gatewayName = gatewayName;
    }

    public static ImageView getStatusIcon(TopBarView instance) {
        return instance.statusIcon;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static PopupWindow getPopupWindow(TopBarView instance) {
        return instance.popupWindow;
    }

    public static String getGatewayName(TopBarView instance) {
        return instance.gatewayName;
    }

    /**
     * Static, so it can be created without a bar. It reaches the notice only through the shared
     * field and does nothing while that field is null.
     */
    public static class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo returns null for a type the device lacks; a missing type counts as
            // UNKNOWN.
            NetworkInfo mobileInfo = conManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            NetworkInfo wifiInfo = conManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo.State mobile, wifi;
            mobile = mobileInfo != null ? mobileInfo.getState()
                    : NetworkInfo.State.UNKNOWN;
            wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

            Log.e(TopBarView.getLogTag(), "mobileState == " + mobile + " wifiState == " + wifi);

            if (TopBarView.networkStatusText != null) {
                // The notice shows when neither network is up: both DISCONNECTED, or one
                // DISCONNECTED and the other UNKNOWN, as on a device without a mobile radio. Any
                // other pair, including CONNECTING or both UNKNOWN, hides it.
                if (mobile == NetworkInfo.State.DISCONNECTED
                        && wifi == NetworkInfo.State.DISCONNECTED) {

                    TopBarView.networkStatusText.setVisibility(View.VISIBLE);
                } else if (mobile == NetworkInfo.State.UNKNOWN
                        && wifi == NetworkInfo.State.DISCONNECTED) {

                    TopBarView.networkStatusText.setVisibility(View.VISIBLE);
                } else if (mobile == NetworkInfo.State.DISCONNECTED
                        && wifi == NetworkInfo.State.UNKNOWN) {

                    TopBarView.networkStatusText.setVisibility(View.VISIBLE);
                } else {
                    TopBarView.networkStatusText.setVisibility(View.GONE);
                }
            }
        }

    }
}
