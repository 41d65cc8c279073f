package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of a CollectionHelper's map; adding an entry puts it in the map.
 */
class MapEntrySet extends AbstractSet {
	final CollectionHelper helper;

	MapEntrySet(CollectionHelper helper) {
		this.helper = helper;
	}

	public Iterator iterator() {
		return new MapIndexIterator(helper, -1);
	}

	public int size() {
		return helper.size();
	}

	public boolean add(Object o) {
		Map.Entry e = (Map.Entry) o;
		int before = helper.size();
		helper.putEntry(e.getKey(), e.getValue());
		return before != helper.size();
	}

	public void clear() {
		helper.clearMap();
	}

	public boolean equals(Object o) {
		return CollectionHelper.equalsSet(this, o);
	}
}
