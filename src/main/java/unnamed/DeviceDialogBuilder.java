/*
 * Builds a device-naming dialog with an icon, title, message, a prefilled name field, and confirm
 * and cancel buttons. create() reads deviceType, iconKind and content once, so set them before
 * calling it. setTitle and setMessage write to views that exist only after create(). create()
 * stores references to the inflated fields in this builder, so getName() reads from the most
 * recently created dialog. The buttons report through DevicePositiveListener and
 * DeviceNegativeListener, which look up the stored listeners when clicked.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DeviceDialogBuilder {
	private int style;
	/**
	 * Starts at 0. In create(), 1 means the icon depends on iconKind, 2 and 3 select fixed icons,
	 * and any other value leaves the layout's own icon.
	 */
	private int deviceType;
	/**
	 * Used only when deviceType is 1. Kinds 0, 1, 2, 4 and 7 map to icons; any other kind keeps
	 * the layout's default icon.
	 */
	private int iconKind;
	private Context context;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;	
	private ImageView icon;
	private TextView titleView;
	private TextView messageView;
	private TextView labelView;
	private LinearLayout nameRow;
	private LinearLayout addressRow;
	private LinearLayout portRow;
	private EditText nameEdit;
	private EditText addressEdit;
	private EditText portEdit;
	private EditText descEdit;
	private EditText macEdit;
	private EditText pwdEdit;
	private String content;	
	private ClipboardManager clipboard;
	
	public DeviceDialogBuilder(Context context) {
		this.context = context;
		style = 0;
		iconKind = 0;
		// Empty by default, so the name field starts blank unless setContent() ran before
		// create().
		content = "";
		clipboard = null;
	}
	
	public DeviceDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		return this;
	}
	
	/**
	 * Reads the name field of the last created dialog, so call it after create(). Empty text shows
	 * a failure toast and returns "", and callers must treat "" as rejected input.
	 */
	public String getName() {
		String name = nameEdit.getText().toString();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showAlways(context, "设备名不为空", R.drawable.fail);
			name = "";
		}
		return name;
	}
	
	public void setIconKind(int kind) {
		iconKind = kind;
	}
	
	public void setContent(String name) {
		content = name;
	}
	
	public DeviceInfoDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DeviceInfoDialog dialog = new DeviceInfoDialog(context, R.style.dim_dialog_style);
		View layout = inflater.inflate(R.layout.device_info_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		titleView = (TextView) layout.findViewById(R.id.alert_title);
		messageView = (TextView) layout.findViewById(R.id.alert_message);
		labelView = (TextView) layout.findViewById(R.id.edit_text_label2);
		nameRow = (LinearLayout) layout.findViewById(R.id.edit_name_layout);
		addressRow = (LinearLayout) layout.findViewById(R.id.address_edit_layout);
		portRow = (LinearLayout) layout.findViewById(R.id.edit_port_layout);
		nameEdit = (EditText) layout.findViewById(R.id.device_name_editview);
		addressEdit = (EditText) layout.findViewById(R.id.edit_text_end);
		portEdit = (EditText) layout.findViewById(R.id.edit_text_inner);
		descEdit = (EditText) layout.findViewById(R.id.edit_text_desc);
		macEdit = (EditText) layout.findViewById(R.id.edit_mac);
		pwdEdit = (EditText) layout.findViewById(R.id.edit_password);
		icon = (ImageView) layout.findViewById(R.id.device_icon);
		
		// The name row is made visible and labelled for every device type.
		nameRow.setVisibility(View.VISIBLE);
		labelView.setText("设备名称");
		// Example: deviceType 1 with iconKind 2 shows ac_button; deviceType 1 with iconKind 3
		// matches no branch and keeps the layout icon.
		if (1 == deviceType) {
			if (0 == iconKind) {
				icon.setImageResource(R.drawable.infrared_scene_icon);
			} else if (1 == iconKind) {//窗帘
				icon.setImageResource(R.drawable.curtain_on_off_button1);
			} else if (2 == iconKind) {//空调
				icon.setImageResource(R.drawable.ac_button) ;
			} else if (4 == iconKind) {//地暖
				icon.setImageResource(R.drawable.floor_heating_button);
			} else if (7 == iconKind) {//灯箱
				icon.setImageResource(R.drawable.infrared_scene_icon3);
			}
		} else if (2 == deviceType) {
			icon.setImageResource(R.drawable.zallweaver_icon);
		} else if (3 == deviceType) {
			icon.setImageResource(R.drawable.camera_icon);	
		} 	
		
		// first_button confirms with which = 0 and second_button cancels with which = 1. These are
		// plain ints, not the DialogInterface BUTTON_* constants.
		layout.findViewById(R.id.first_button).setOnClickListener(new DevicePositiveListener(this, dialog));
		layout.findViewById(R.id.second_button).setOnClickListener(new DeviceNegativeListener(this, dialog));
		// content is applied here only, so setContent() after create() does not change the field.
		nameEdit.setText(content);
		
		dialog.setContentView(layout);		
		return dialog;
	}
	
	public DeviceDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
		return this;
	}

	public void setDeviceType(int type) {
		deviceType = type;
	}

	/**
	 * A null or empty title keeps the layout's text. Call this after create(), because titleView
	 * is assigned there.
	 */
	public void setTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

	/**
	 * Same rule as setTitle: a null or empty message leaves the text unchanged, and messageView
	 * exists only after create().
	 */
	public void setMessage(String message) {
		if (!TextUtils.isEmpty(message)) {
			messageView.setText(message);
		}
	}
}
