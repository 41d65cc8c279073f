package com.smarthome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

/**
 * Shows the no-network notice when neither mobile nor Wi-Fi is up, and hides it otherwise.
 */
public class TopBarView$ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // netDetectWifiInfo holds the mobile info and netMobileInfo the Wi-Fi info. getNetworkInfo
        // returns null for a type the device lacks, and getState then throws.
        NetworkInfo netDetectWifiInfo = conManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        NetworkInfo netMobileInfo = conManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo.State mobile, wifi;
        mobile = netDetectWifiInfo.getState();
        wifi = netMobileInfo.getState();

        Log.e(TopBarView.getLogTag(), "mobileState == " + mobile + " wifiState == " + wifi);

        // Null until a TopBarView has been built.
        if (TopBarView.networkStatusText != null) {
            // Shown when both are DISCONNECTED, or one is UNKNOWN and the other DISCONNECTED; any
            // other mix hides it.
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
