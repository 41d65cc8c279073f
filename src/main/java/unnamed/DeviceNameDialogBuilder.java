/*
 * Builds a dialog for naming one, two or three devices at once. setFieldCount, setNameIndex,
 * setIconIndex and setDefaultName must run before create(), which reads them to show one input
 * row, pick the label and icon, and prefill the single field. create() also caches the views, so
 * setTitle, setMessage and getDeviceNames only work after it. The confirm and cancel buttons go to
 * listener objects that hold this builder.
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

public class DeviceNameDialogBuilder
{
	/**
	 * Defaults to 0. In that case create() shows no input row and getDeviceNames returns an empty
	 * array.
	 */
	private int fieldCount;
	/**
	 * Used only with one field. Values 0, 1, 2, 4 and 7 each pick an icon; any other value leaves
	 * the layout's icon.
	 */
	private int iconIndex;
	/**
	 * Used only with one field. Values 0 to 2 pick one of three fixed labels; any other value
	 * keeps the layout's label text.
	 */
	private int nameIndex;
	/**
	 * Prefilled into the single-field input only; starts empty.
	 */
	private String defaultName;

	private EditText inputFirst;
	private EditText inputSecond;
	private EditText inputSingle;
	private EditText inputA;
	private EditText inputB;
	private EditText inputC;
	private ImageView icon;
	private Context context;
	private ClipboardManager clipboardManager;

	private LinearLayout layoutOne;
	private LinearLayout layoutTwo;
	private LinearLayout layoutThree;

	private TextView messageView;
	private TextView titleView;
	private TextView labelView;

	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public DeviceNameDialogBuilder(Context context)
	{
		iconIndex = 0;
		nameIndex = 0;
		defaultName = "";
		clipboardManager = null;
		this.context = context;
	}

	public DeviceNameDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener)
	{
		positiveListener = listener;
		return this;
	}

	public void setIconIndex(int index)
	{
		iconIndex = index;
	}

	public void setDefaultName(String name)
	{
		defaultName = name;
	}

	/**
	 * Returns an array sized by fieldCount. If any visible field is empty, it shows a toast and
	 * leaves every entry null, so callers must check for nulls. Example: two fields holding "A"
	 * and "" give {null, null}.
	 */
	public String[] getDeviceNames()
	{
		String[] names = new String[fieldCount];
		switch (fieldCount)
		{
			case 1:
			{
				String input = inputSingle.getText().toString();
				if (!TextUtils.isEmpty(input))
				{
					names[0] = input;
				} else
				{
					ToastUtil.showAlways(context, "设备名不为空", R.drawable.ysf_toast_bg);
				}
				break;
			}
			case 2:
			{
				String input1 = inputFirst.getText().toString();
				String input2 = inputSecond.getText().toString();
				if (!TextUtils.isEmpty(input1) && !TextUtils.isEmpty(input2))
				{
					names[0] = input1;
					names[1] = input2;
				} else
				{
					ToastUtil.showAlways(context, "设备名不为空", R.drawable.ysf_toast_bg);
				}
				break;
			}
			case 3:
			{
				String input1 = inputA.getText().toString();
				String input2 = inputB.getText().toString();
				String input3 = inputC.getText().toString();
				if (!TextUtils.isEmpty(input1) && !TextUtils.isEmpty(input2) && !TextUtils.isEmpty(input3))
				{
					names[0] = input1;
					names[1] = input2;
					names[2] = input3;
				} else
				{
					ToastUtil.showAlways(context, "设备名不为空", R.drawable.ysf_toast_bg);
				}
				break;
			}
		}
		return names;
	}

	public PlainDialog create()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final PlainDialog plainDialog = new PlainDialog(context, R.style.CustomDialog);
		View layout = inflater.inflate(R.layout.ysf_input_dialog_layout, null);
		plainDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		titleView = (TextView) layout.findViewById(R.id.bodyTitle);
		messageView = (TextView) layout.findViewById(R.id.body);
		labelView = (TextView) layout.findViewById(R.id.deviceLabel);

		layoutOne = (LinearLayout) layout.findViewById(R.id.layoutOne);
		layoutTwo = (LinearLayout) layout.findViewById(R.id.layoutTwo);
		layoutThree = (LinearLayout) layout.findViewById(R.id.layoutThree);

		inputSingle = (EditText) layout.findViewById(R.id.inputSingle_edittext);
		inputFirst = (EditText) layout.findViewById(R.id.input_edittext_1);
		inputSecond = (EditText) layout.findViewById(R.id.input_edittext_2);

		inputA = (EditText) layout.findViewById(R.id.input_a);
		inputB = (EditText) layout.findViewById(R.id.input_b);
		inputC = (EditText) layout.findViewById(R.id.input_c);

		// Only one of the three rows is made visible here; the others keep the visibility set in
		// the layout.
		if (1 == fieldCount)
		{
			layoutOne.setVisibility(View.VISIBLE);
			if (nameIndex == 0)
			{
				labelView.setText("设备1名称");
			} else if (1 == nameIndex)
			{
				labelView.setText("设备2名称");
			} else if (2 == nameIndex)
			{
				labelView.setText("设备3名称");
			}

		} else if (2 == fieldCount)
		{
			layoutTwo.setVisibility(View.VISIBLE);
		} else if (3 == fieldCount)
		{
			layoutThree.setVisibility(View.VISIBLE);
		}

		layout.findViewById(R.id.confirm).setOnClickListener(new FirstButtonClickListener(this, plainDialog));
		layout.findViewById(R.id.cancel).setOnClickListener(new SecondButtonClickListener(this, plainDialog));

		icon = (ImageView) layout.findViewById(R.id.icon);

		// With two or three fields the icon is fixed. With one field, iconIndex picks it: for
		// example, 1 shows the camera icon and 3 leaves the layout's default.
		if (1 == fieldCount)
		{
			if (iconIndex == 0)
			{
				icon.setImageResource(R.drawable.ic_head_device);
			} else if (1 == iconIndex)
			{
				icon.setImageResource(R.drawable.ic_head_camera);
			} else if (2 == iconIndex)
			{
				icon.setImageResource(R.drawable.ic_head_alarm);
			} else if (4 == iconIndex)
			{
				icon.setImageResource(R.drawable.ic_head_switch);
			} else if (7 == iconIndex)
			{
				icon.setImageResource(R.drawable.ic_head_air);
			}
		} else if (2 == fieldCount)
		{
			icon.setImageResource(R.drawable.ic_head_door);
		} else if (3 == fieldCount)
		{
			icon.setImageResource(R.drawable.ic_head_des);
		}

		// Only the single-field input receives defaultName; the multi-field inputs keep the
		// layout's text.
		inputSingle.setText(defaultName);

		plainDialog.setContentView(layout);
		return plainDialog;
	}

	public DeviceNameDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener)
	{
		negativeListener = listener;
		return this;
	}

	public void setNameIndex(int index)
	{
		nameIndex = index;
	}

	/**
	 * Uses the titleView found in create(), so call this after create(). A null or empty title
	 * keeps the current text.
	 */
	public void setTitle(String title)
	{
		if (!TextUtils.isEmpty(title))
		{
			titleView.setText(title);
		}
	}

	public void setFieldCount(int count)
	{
		fieldCount = count;
	}

	/**
	 * Like setTitle, this needs create() to have run first and ignores null or empty messages.
	 */
	public void setMessage(String msg)
	{
		if (!TextUtils.isEmpty(msg))
		{
			messageView.setText(msg);
		}
	}
}
