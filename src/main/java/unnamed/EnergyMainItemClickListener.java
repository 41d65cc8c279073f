/*
 * Opens EnergyInfoActivity for a tapped overview row. The clicked position indexes the activity's
 * sorted energy list, which is the list the adapter displays. The matching EnergyInfo is passed as
 * the Serializable extra "energyinfo".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.energy.EnergyInfoActivity;
import com.smarthome.energy.EnergyMainActivity;

import java.io.Serializable;

/*
*能耗主界面条目点击事件监听类
*/
public class EnergyMainItemClickListener implements AdapterView.OnItemClickListener{

    final EnergyMainActivity activity;

	public EnergyMainItemClickListener(EnergyMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, EnergyInfoActivity.class);
		// The cast requires each list element to implement Serializable.
		intent.putExtra("energyinfo",(Serializable) EnergyMainActivity.getEnergyItems(activity).get(position));
		activity.startActivity(intent);
	}
}
