/*
 * Orders EnergyListInfo rows by title using String.compareTo, so titles compare character by
 * character. EnergyDataHandler reverses this order for non-week tabs.
 */
package unnamed;

import com.smarthome.energy.EnergyDetailActivity;

import java.util.Comparator;

public class EnergyItemNameComparator implements Comparator {
    final EnergyDetailActivity activity;

    EnergyItemNameComparator(EnergyDetailActivity parent) {
        this.activity = parent;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        EnergyListInfo left = (EnergyListInfo) lhs;
        EnergyListInfo right = (EnergyListInfo) rhs;
        return left.getTitle().compareTo(right.getTitle());
    }
}
