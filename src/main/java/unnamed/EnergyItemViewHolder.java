/*
 * Caches the index, name and value TextViews of one energy list row so that recycled rows skip
 * findViewById.
 */
package unnamed;

import android.widget.TextView;

import com.smarthome.energy.EnergyMainActivity;

/*
 * EnergyItem展示页使用的holder
 */
public class EnergyItemViewHolder {

	final EnergyMainActivity activity;

	EnergyItemViewHolder(EnergyMainActivity activity){
		this.activity = activity;
	}
	
	TextView indexView;   //序号
	TextView nameView;    //名称
	TextView valueView;   //能耗值
	
	
}
