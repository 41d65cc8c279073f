/*
 * Applies a tapped remote type in AddRemoterActivity. The list position picks a type code and
 * shows the matching icon. When the activity allows submission, it also fills the name field with
 * that type's default name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.AddRemoterActivity;

public class RemoterTypeClickListener implements
		AdapterView.OnItemClickListener {
	
	final AddRemoterActivity activity;

	private final int[] icons;

	private final String[] typeNames;

	public RemoterTypeClickListener(AddRemoterActivity activity, int[] imgids, String[] namearr) {
		this.activity = activity;
		this.icons = imgids;
		this.typeNames = namearr;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		// Positions 0 to 3 map to type codes 3, 1, 2 and 4; a higher position leaves the type
		// unchanged.
		switch(arg2){
		case 0:
			AddRemoterActivity.setType(activity, 3);
			break;
		case 1:
			AddRemoterActivity.setType(activity, 1);
			break;
		case 2:
			AddRemoterActivity.setType(activity, 2);
			break;
		case 3:
			AddRemoterActivity.setType(activity, 4);
			break;
		}
		// icons and typeNames are indexed by the same position, so both arrays need an entry for
		// each list position.
		AddRemoterActivity.getIconView(activity).setImageResource(icons[arg2]);
		if(AddRemoterActivity.isCanSubmit(activity)){// 自动修改名称
			AddRemoterActivity.setName(activity, typeNames[arg2]);
			AddRemoterActivity.getNameEdit(activity).setText(AddRemoterActivity.getName(activity));
			AddRemoterActivity.getNameEdit(activity).requestFocus();
			// The cursor goes to the end of the filled-in name so typing appends to it.
			AddRemoterActivity.getNameEdit(activity).setSelection(AddRemoterActivity.getName(activity).length());
		}
	}

}
