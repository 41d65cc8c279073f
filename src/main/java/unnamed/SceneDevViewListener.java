/*
 * Reports the view's checkbox changes to its callback as type 0, leaving all styling and
 * bookkeeping to that callback.
 */
package unnamed;

import android.widget.CompoundButton;

import com.smarthome.view.ChooseSceneDevView;

public class SceneDevViewListener implements CompoundButton.OnCheckedChangeListener{
	final ChooseSceneDevView view;
	
	public SceneDevViewListener(ChooseSceneDevView view){
		this.view=view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ChooseSceneDevView.getCallback(view).onStateChanged(isChecked,0);
	}
}
