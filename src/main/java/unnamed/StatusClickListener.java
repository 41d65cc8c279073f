package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.smarthome.view.TopBarView;

/**
 * A tap on the top bar's no-network notice opens the system's network settings.
 */
public class StatusClickListener implements View.OnClickListener {
	final TopBarView view;

	private final Context context;

	public StatusClickListener(TopBarView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
