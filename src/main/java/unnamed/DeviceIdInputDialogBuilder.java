package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Builds a single text-input dialog. setText, getText, showError and clearError need create()
 * first, because input is assigned there.
 */
public class DeviceIdInputDialogBuilder
{
	private EditText input;
	private Context context;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	private String defaultText;

	public DeviceIdInputDialogBuilder(Context context)
	{
		this.context = context;
	}

	public DeviceIdInputDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener)
	{
		positiveListener = listener;
		return this;
	}

	public String getText()
	{
		// Input is returned upper-cased, so callers never see the typed case.
		return input.getText().toString().toUpperCase();
	}

	public void setText(String text)
	{
		input.setText(text);
	}

	public DeviceIdInputDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener)
	{
		negativeListener = listener;
		return this;
	}

	public void clearError()
	{
		input.requestFocus();
		input.setError(null);
	}

	public void setDefaultText(String text)
	{
		defaultText = text;
	}

	public ThemedDialog create()
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ThemedDialog dialog = new ThemedDialog(context, R.style.CustomDialog);
		View layout = inflater.inflate(R.layout.ysf_input_text_dialog_layout, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		input = (EditText) layout.findViewById(R.id.input);
		// defaultText must be set before create() to prefill the field.
		input.setText(defaultText);

		layout.findViewById(R.id.submit).setOnClickListener(new DeviceIdInputScanListener(this, dialog));
		layout.findViewById(R.id.inputCancel).setOnClickListener(new DeviceIdInputOkListener(this, dialog));

		dialog.setContentView(layout);
		return dialog;
	}

	public void showError(String error)
	{
		input.requestFocus();
		// The error is wrapped in HTML to render black, so any markup inside error is interpreted
		// too.
		input.setError(Html.fromHtml("<font color='black'>" + error + "</font>"));
	}
}
