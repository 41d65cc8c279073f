/*
 * Builds the device list dialog. create() inflates the layout, keeps the ListView, connects three
 * buttons to listener objects and fills the list from devices. Item clicks update selectedIndex,
 * and the delete and confirm listeners report it. LoadDevicesHandler can later replace devices and
 * the adapter, but it uses listView, so its messages must arrive after create().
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

import java.util.ArrayList;

public class DeviceListDialogBuilder {
	DeviceListAdapter adapter;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener neutralListener;

	Context context;
	ArrayList devices;
	ListView listView;
	/**
	 * -1 means no item has been chosen yet. The delete and confirm callbacks receive this value as
	 * which until a row is clicked.
	 */
	int selectedIndex;
	private Handler handler;

	public DeviceListDialogBuilder(Context context) {
		devices = new ArrayList();
		selectedIndex = -1;
		// Bound to the main looper so that handleMessage may update the ListView and show toasts.
		handler = new LoadDevicesHandler(this, Looper.getMainLooper());
		this.context = context;
	}

	public DeviceListDialogBuilder setPositiveListener(
			DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		return this;
	}

	public ArrayList getItems() {
		return devices;
	}

	public void setDevices(ArrayList devs) {
		devices = devs;
	}

	public DeviceListDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");

		final DeviceListDialog dialog = new DeviceListDialog(context,
				R.style.CustomDialog);
		View layout = inflater.inflate(R.layout.ysf_device_list_dialog_layout,
				null);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));

		listView = (ListView) layout.findViewById(R.id.devices);

		// Note the pairing: the delete button goes to the positive callback and the confirm button
		// goes to the negative one.
		layout.findViewById(R.id.delete).setOnClickListener(
				new DeviceListPositiveListener(this, dialog));

		layout.findViewById(R.id.confirm).setOnClickListener(
				new DeviceListNegativeListener(this, dialog));
		layout.findViewById(R.id.cancel).setOnClickListener(
				new DeviceListNeutralListener(this, dialog));

		if ((devices != null) && (devices.size() > 0)) {
			adapter = new DeviceListAdapter(context, devices);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new DeviceListItemClickListener(this));
		} else {
			ToastUtil.showAlways(context, "没有回收设备",
					R.drawable.ysf_toast_bg);
		}

		dialog.setContentView(layout);
		return dialog;
	}

	public DeviceListDialogBuilder setNegativeListener(
			DialogInterface.OnClickListener listener) {
		negativeListener = listener;
		return this;
	}

	public DeviceListDialogBuilder setNeutralListener(
			DialogInterface.OnClickListener listener) {
		neutralListener = listener;
		return this;
	}
}
