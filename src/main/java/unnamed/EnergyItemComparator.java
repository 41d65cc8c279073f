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
	/**
	 * Orders by energy sum ascending; callers reverse the list for largest first.
	 */
	@Override
	public int compare(Object lhs, Object rhs) {
		final EnergyInfo obj1 = (EnergyInfo)lhs;
		final EnergyInfo obj2 = (EnergyInfo)rhs;
		return obj1.getEnergySum() > obj2.getEnergySum() ? 1 : (obj1.getEnergySum() < obj2.getEnergySum() ? -1 : 0);
	}
}
