/*
 * Handles the selection switch of a ChooseSceneDevView. It first reports the change to the view's
 * callback as type 1, then shows or hides the view's icon and swaps the content background between
 * the selected drawable and the plain white colour.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.widget.CompoundButton;

import com.smarthome.view.ChooseSceneDevView;

public class SceneDevSwitchListener implements CompoundButton.OnCheckedChangeListener{
	final ChooseSceneDevView view;
	
	public SceneDevSwitchListener(ChooseSceneDevView view){
		this.view=view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ChooseSceneDevView.getCallback(view).onStateChanged(isChecked,1);
		if(isChecked){
			ChooseSceneDevView.getIconView(view).setVisibility(View.VISIBLE);
			ChooseSceneDevView.getContentView(view).setBackgroundResource(R.drawable.selected_view_bg);
		}else{
			// INVISIBLE keeps the icon's space, so the row layout does not shift when it is
			// hidden.
			ChooseSceneDevView.getIconView(view).setVisibility(View.INVISIBLE);
			ChooseSceneDevView.getContentView(view).setBackgroundColor(view.getResources().getColor(R.color.list_background_white));
		}
	}
}
