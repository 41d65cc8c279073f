/*
 * Static toast helpers. show3 and show2 show nothing when the public enabled flag is false, while
 * showAlways and showWithBackground ignore that flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {
	public static boolean enabled = true;

	/**
	 * show a toast info.
	 */
	public static void show3(Context ctx, CharSequence msg) {
		if(enabled){
			Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * show a toast info.
	 */
	public static void show2(Context ctx, CharSequence msg, int duration) {
		if (enabled) {
			Toast.makeText(ctx, msg, duration).show();
		}
	}

	public static void showAlways(Context ctx, CharSequence msg, int duration) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}
	

	public static void showWithBackground(Context context, CharSequence msg, int layoutResId)
	{
	       // Shows for the long duration after restyling the toast's own view in place with the
	       // given background resource.
	       Toast mToast=Toast.makeText(context,msg,Toast.LENGTH_LONG);
	       View mView=mToast.getView();
	       mView.setBackgroundResource(layoutResId);
	       mToast.setView(mView);
	       mToast.show();
	}
}
