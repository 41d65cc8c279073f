package unnamed;

import java.util.Map;

/**
 * The key, value and entry views of an ArrayMapAdapter, reading and writing the map by index.
 */
class ArrayMapCollections extends CollectionHelper {
	final ArrayMapAdapter map;

	ArrayMapCollections(ArrayMapAdapter map) {
		this.map = map;
	}

	@Override
	protected int indexOfValue(Object value) {
		for (int i = 0; i < map.size(); i++) {
			Object v = map.valueAt(i);
			if (value == null ? v == null : value.equals(v))
				return i;
		}
		return -1;
	}

	@Override
	protected int indexOfKey(Object key) {
		return map.indexOfKey(key);
	}

	@Override
	protected int size() {
		return map.size();
	}

	/** offset 0 reads the key, 1 the value. */
	@Override
	protected Object getValueAt(int index, int offset) {
		return offset == 0 ? map.keyAt(index) : map.valueAt(index);
	}

	@Override
	protected void removeAt(int index) {
		map.removeAt(index);
	}

	@Override
	protected Object setValueAt(int index, Object value) {
		return map.setValueAt(index, value);
	}

	@Override
	protected void putEntry(Object key, Object value) {
		map.put(key, value);
	}

	@Override
	protected Map getMap() {
		return map;
	}

	@Override
	protected void clearMap() {
		map.clear();
	}
}
