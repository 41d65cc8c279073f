/*
 * Orders EnergyInfo items by ascending energy sum, with equal sums comparing as 0.
 * EnergyMainHandler reverses the sorted list so that the largest consumer comes first.
 */
package unnamed;

import com.smarthome.energy.EnergyMainActivity;

import java.util.Comparator;

/*
 * EnergyItem比较器
 */
public class EnergyItemComparator implements Comparator{

	final EnergyMainActivity activity;
	EnergyItemComparator(EnergyMainActivity activity){
		this.activity = activity;
	}
	@Override
	public int compare(Object lhs, Object rhs) {
		final EnergyInfo info1 = (EnergyInfo)lhs;
		final EnergyInfo info2 = (EnergyInfo)rhs;
		// Uses explicit comparisons rather than subtraction, so the result is always -1, 0 or 1.
		return info1.getEnergySum() > info2.getEnergySum() ? 1 : (info1.getEnergySum() < info2.getEnergySum() ? -1 : 0);
	}
}
