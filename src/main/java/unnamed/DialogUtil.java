/*
 * Closes progressDialog when it is showing; the field is nulled only after dismiss returns, so a
 * thrown exception leaves it set and prints the stack trace.
 */
package unnamed;

import android.app.Dialog;

public class DialogUtil {
    private static Dialog progressDialog ;
    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
