/*
 * Builds a selection dialog with a radio type choice, text fields and three action buttons, and
 * reports clicks through DialogInterface listeners stored on the builder. create() puts the new
 * dialog in the shared static field, keeps the edit fields and panels of its layout, and attaches
 * RadioCheckListener to switch selectedType and the panels. The text getters return "" before
 * create(), while setName requires create() first. The button listeners pass the static dialog, so
 * with several builders the most recently created dialog is the one reported.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

public class RadioDialogBuilder {
	private Context context;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener neutralListener;
	/**
	 * Starts at 1 to match the first camera-type button; RadioCheckListener sets it to 1 or 2.
	 */
	int selectedType;
	/**
	 * Set to 1 in the constructor and returned by getStatus(); nothing in this class changes it.
	 */
	private int defaultType;	
	/**
	 * Static, so it is shared by every builder; each create() replaces it, dismissing it clears it, and
	 * the button listeners and dismissDialog() act on the latest one.
	 */
	static SelectionDialog dialog;
	private EditText nameEdit;
	private EditText valueEdit;
	private EditText extraEdit;
	RelativeLayout firstPanel;
	RelativeLayout secondPanel;
	
	public RadioDialogBuilder(Context context) {
		this.context = context;
		selectedType = 1;
		defaultType = 1;
	}
	
	public RadioDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		return this;
	}
	
	public RadioDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
		return this;
	}
	
	/**
	 * Acts on whichever dialog the shared field holds, which may come from another builder's
	 * create().
	 */
	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	/**
	 * Requires create() first, because nameEdit is assigned there.
	 */
	public void setName(String name) {
		nameEdit.setText(name);
	}
	
	/**
	 * Returns "" until create() has bound the field, otherwise the current text, which may be
	 * empty.
	 */
	public String getGwId() {
		return (nameEdit != null) ? nameEdit.getText().toString() : "";
	}
	
	public RadioDialogBuilder setNeutralListener(DialogInterface.OnClickListener listener) {
		neutralListener = listener;
		return this;
	}
	
	public int getType() {
		return selectedType;
	}
	
	public int getStatus() {
		return defaultType;
	}
	
	public String getGwName() {
		return (valueEdit != null) ? valueEdit.getText().toString() : "";
	}
	
	public String getMessage() {
		return (extraEdit != null) ? extraEdit.getText().toString() : "";
	}
	
	public SelectionDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialog = new SelectionDialog(context, R.style.dim_dialog_style);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				// Clears the shared field only if it still points to the dismissed dialog, so
				// dismissing an older dialog keeps the reference to a newer one.
				if (dialog == d) {
					dialog = null;
				}
			}
		});
		View layout = inflater.inflate(R.layout.edit_radio_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		nameEdit = (EditText) layout.findViewById(R.id.etGw);
		firstPanel = (RelativeLayout) layout.findViewById(R.id.first_button_panel);
		secondPanel = (RelativeLayout) layout.findViewById(R.id.second_button_panel);
		
		View positiveButton = layout.findViewById(R.id.confirm);
		// The confirm view triggers the positive listener with which = 0.
		positiveButton.setOnClickListener(new RadioPositiveListener(this));
		
		RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radioType);
		radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, layout));
		
		valueEdit = (EditText) layout.findViewById(R.id.type_value_edit);
		extraEdit = (EditText) layout.findViewById(R.id.button_action_value_edit2);
		
		Spinner actionSpinner = (Spinner) layout.findViewById(R.id.type_spinner);
		// The spinner is filled from remote_key_array using the platform's simple item layouts.
		String[] specCodeArray = context.getResources().getStringArray(R.array.remote_key_array);
		ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, specCodeArray);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		actionSpinner.setAdapter(mAdapter);
		//设置为不可选择
		actionSpinner.setClickable(false);
		
		View thirdConfirm = layout.findViewById(R.id.first_button);
		// first_button triggers the negative listener with which = 1, and second_button triggers
		// the neutral listener with which = 2.
		thirdConfirm.setOnClickListener(new RadioNegativeListener(this));	
		
		View neutralOption = layout.findViewById(R.id.second_button);
		neutralOption.setOnClickListener(new RadioNeutralListener(this));
		
		dialog.setContentView(layout);		
		return dialog;
	}
}
