/*
 * Holds the label and value TextViews of one energy-detail row, plus the detail activity it
 * belongs to.
 */
package unnamed;

import android.widget.TextView;

import com.smarthome.energy.EnergyDetailActivity;

/*
 * EnergyDetail展示页使用的holder
 */
public class EnergyDetailItemHolder {

	final EnergyDetailActivity activity;
	
	EnergyDetailItemHolder(EnergyDetailActivity activity){
		this.activity = activity;
	}
	TextView labelView;
	TextView valueView;
}
