/*
 * Orders "prefix-number" titles: first by prefix as a string, then by the part after the first
 * dash as an integer. For example, "5-9" comes before "5-10" because 9 - 10 = -1. Every title
 * needs a dash followed by a number, because parseInt runs even when the prefixes differ.
 */
package unnamed;

import com.smarthome.energy.EnergyDetailActivity;

import java.util.Comparator;

/*
 * 按照时间排序
 */
public class TitleComparator implements Comparator{

	final EnergyDetailActivity activity;
	TitleComparator(EnergyDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public int compare(Object lhs, Object rhs) {
		final EnergyListInfo info1 = (EnergyListInfo)lhs;
		final EnergyListInfo info2 = (EnergyListInfo)rhs;
		
		String title1 = info1.getTitle();
		String title2 = info2.getTitle();
		
		String[] split1 = title1.split("-");
		
		String[] split2 = title2.split("-");
		
		int compareTo = split1[0].compareTo(split2[0]);
		
		int day = Integer.parseInt(split1[1]) - Integer.parseInt(split2[1]);
		// True only when compareTo is 0, that is, when the prefixes match.
		if(compareTo >= 0 && compareTo <= 0)
			return day;
		return compareTo;
	 
	}


}
