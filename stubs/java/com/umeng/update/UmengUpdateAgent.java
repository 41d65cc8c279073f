/*
 * Stand-in for the Umeng app-update service's UmengUpdateAgent (a hosted update service that this
 * build can't reach). It keeps the listeners the app sets and answers every check with "no update".
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /** Status the service reports when the installed version is the newest. */
    public static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;

    public static void setUpdateAutoPopup(boolean popup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    /** Checks for a new version: there never is one, so no dialog and no dialog button. */
    public static void forceUpdate(Context context) {
        if (updateListener != null) {
            updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    /** Shows the update offer; the stand-in never has one, so there is nothing to show. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
