package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The values of a CollectionHelper's map; removing a value removes its entry.
 */
class MapValues extends AbstractCollection {
	final CollectionHelper helper;

	MapValues(CollectionHelper helper) {
		this.helper = helper;
	}

	public Iterator iterator() {
		return new MapIndexIterator(helper, 1);
	}

	public int size() {
		return helper.size();
	}

	public boolean contains(Object o) {
		return helper.indexOfValue(o) >= 0;
	}

	public boolean remove(Object o) {
		int i = helper.indexOfValue(o);
		if (i < 0)
			return false;
		helper.removeAt(i);
		return true;
	}

	public void clear() {
		helper.clearMap();
	}

	public Object[] toArray() {
		return helper.toArray(1);
	}

	public Object[] toArray(Object[] a) {
		return helper.copyToArray(a, 1);
	}
}
