package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a CollectionHelper's map by index, reading keys (offset 0) or values (offset 1);
 * remove takes the last returned item out of the map.
 */
class MapIndexIterator implements Iterator {
	final CollectionHelper helper;
	final int offset;
	int index;
	boolean canRemove;

	MapIndexIterator(CollectionHelper helper, int offset) {
		this.helper = helper;
		this.offset = offset;
	}

	public boolean hasNext() {
		return index < helper.size();
	}

	public Object next() {
		if (!hasNext())
			throw new NoSuchElementException();
		canRemove = true;
		return offset < 0 ? new MapEntry(helper, index++) : helper.getValueAt(index++, offset);
	}

	public void remove() {
		if (!canRemove)
			throw new IllegalStateException();
		helper.removeAt(--index);
		canRemove = false;
	}
}
