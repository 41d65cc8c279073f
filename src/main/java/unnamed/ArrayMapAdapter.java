/*
 * Lets a SimpleArrayMap stand in wherever a java.util.Map is expected, keeping storage and lookup
 * in SimpleArrayMap and handing the collection views to a helper.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import android.support.v4.util.SimpleArrayMap;

/**
 * Map over SimpleArrayMap; key, value and entry views all come from one helper created on first use.
 */
public class ArrayMapAdapter extends SimpleArrayMap implements Map {

    CollectionHelper collections;

    private CollectionHelper getCollections() {
        if (collections == null) {
            collections = new ArrayMapCollections(this);
        }
        return collections;
    }

    @Override
    public Set entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public Set keySet() {
        return getCollections().getKeySet();
    }

    @Override
    public void putAll(Map map) {
        // Reserving size() plus the incoming size up front avoids repeated growth during the loop;
        // keys already present are overwritten by put, so the reservation can exceed the final
        // size.
        ensureCapacity(size() + map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection values() {
        return getCollections().getValues();
    }
}
