/*
 * Builds a dialog holding a list and a cancel button, and starts a group fetch through GwApiClient
 * whose replies go to the shared main-thread handler. The context, list view and handlers are
 * static, so each new builder or create() replaces them for every other instance. listView always
 * points at the list of the most recent dialog.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class LoadingDialogBuilder {
	static Context context;
	private DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    /**
     * Created once on the main looper when the class loads; ResultMessageHandler receives the
     * group fetch replies.
     */
    public static Handler mainHandler = new ResultMessageHandler(Looper.getMainLooper());
    static Handler handler;
    static ListView listView;
	
	public LoadingDialogBuilder(Context context) {
		this.context = context;
		this.handler = handler;
	}

	public LoadingDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LoadingDialog dialog = new LoadingDialog(context, R.style.dim_dialog_style);
		View layout = inflater.inflate(R.layout.loading_dialog_layout, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// second_button is handed to ThirdOptionClickListener together with this builder and the
		// new dialog.
		layout.findViewById(R.id.second_button).setOnClickListener(new ThirdOptionClickListener(this, dialog));
        listView = (ListView) layout.findViewById(R.id.list);
        // A fetch is sent on every create(), so each dialog starts its own request; results go to
        // mainHandler, not to a handler passed in.
        GwApiClient.getInstance(context).getGroups(mainHandler);

		dialog.setContentView(layout);		
		return dialog;
	}
	
	public LoadingDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		return this;
	}

    public LoadingDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }
}
