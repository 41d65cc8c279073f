package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * The keys of a CollectionHelper's map; removing a key removes its entry.
 */
class MapKeySet extends AbstractSet {
	final CollectionHelper helper;

	MapKeySet(CollectionHelper helper) {
		this.helper = helper;
	}

	public Iterator iterator() {
		return new MapIndexIterator(helper, 0);
	}

	public int size() {
		return helper.size();
	}

	public boolean contains(Object o) {
		return helper.indexOfKey(o) >= 0;
	}

	public boolean remove(Object o) {
		int i = helper.indexOfKey(o);
		if (i < 0)
			return false;
		helper.removeAt(i);
		return true;
	}

	public void clear() {
		helper.clearMap();
	}

	public boolean containsAll(Collection c) {
		return CollectionHelper.containsAllKeys(helper.getMap(), c);
	}

	public boolean removeAll(Collection c) {
		return CollectionHelper.removeAllKeys(helper.getMap(), c);
	}

	public boolean retainAll(Collection c) {
		return CollectionHelper.retainAllKeys(helper.getMap(), c);
	}

	public Object[] toArray() {
		return helper.toArray(0);
	}

	public Object[] toArray(Object[] a) {
		return helper.copyToArray(a, 0);
	}

	public boolean equals(Object o) {
		return CollectionHelper.equalsSet(this, o);
	}
}
