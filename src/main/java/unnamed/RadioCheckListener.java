/*
 * Reacts to the radio group in RadioDialogBuilder's dialog. The first camera-type button sets the
 * builder's selectedType to 1 and shows only firstPanel; the second sets it to 2 and shows only
 * secondPanel. Any other checked id leaves the type and panels unchanged. Hidden panels use
 * INVISIBLE, so they keep their space in the layout.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

//RadioDialogBuilder内部监听类
class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final RadioDialogBuilder owner;
	private final View root;
	
	RadioCheckListener(RadioDialogBuilder owner, View root) {
		this.owner = owner;
		this.root = root;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int radioButtonId = group.getCheckedRadioButtonId();
		// root is the inflated dialog layout, searched for the checked button by its id.
		RadioButton radioButton = (RadioButton) root.findViewById(radioButtonId);
		String selectedValue = (String) radioButton.getText();
  
        if (radioButtonId == R.id.camera_type_button1) {
        	owner.selectedType = 1;
        	owner.firstPanel.setVisibility(View.VISIBLE);
        	owner.secondPanel.setVisibility(View.INVISIBLE);
		} else if (radioButtonId == R.id.camera_type_button2) {
			owner.selectedType = 2;
        	owner.firstPanel.setVisibility(View.INVISIBLE);
        	owner.secondPanel.setVisibility(View.VISIBLE);
		}         
	}
}
