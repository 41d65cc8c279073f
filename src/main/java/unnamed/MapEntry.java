package unnamed;

import java.util.Map;

/**
 * One entry of a CollectionHelper's map, read and written through its index.
 */
class MapEntry implements Map.Entry {
	final CollectionHelper helper;
	final int index;

	MapEntry(CollectionHelper helper, int index) {
		this.helper = helper;
		this.index = index;
	}

	public Object getKey() {
		return helper.getValueAt(index, 0);
	}

	public Object getValue() {
		return helper.getValueAt(index, 1);
	}

	public Object setValue(Object value) {
		return helper.setValueAt(index, value);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Map.Entry))
			return false;
		Map.Entry e = (Map.Entry) o;
		return java.util.Objects.equals(getKey(), e.getKey()) && java.util.Objects.equals(getValue(), e.getValue());
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(getKey()) ^ java.util.Objects.hashCode(getValue());
	}
}
