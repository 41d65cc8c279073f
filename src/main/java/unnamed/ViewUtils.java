/*
 * Posts the runnable to the view's queue to run after 16 ms.
 */
package unnamed;

import android.view.View;

public class ViewUtils {

    public static void postFrame(View view, Runnable runnable) {
		view.postDelayed(runnable, 16);
	}
}
