/*
 * Base for map implementations that store entries at integer indexes. Subclasses supply index
 * lookup, size and per-index read, write and removal, and this class builds arrays and lazily
 * cached key, entry and values views on top of them. The static helpers perform bulk key
 * operations and set equality on any Map or Set through the standard interfaces only.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class CollectionHelper {
	
	protected abstract int indexOfValue(Object value);
	protected abstract int indexOfKey(Object key);
	protected abstract int size();
	protected abstract Object getValueAt(int index, int offset);
	protected abstract void removeAt(int index);
	protected abstract Object setValueAt(int index, Object value);
	protected abstract void putEntry(Object key, Object Value);
	protected abstract Map getMap();
	protected abstract void clearMap();
	
    public static boolean retainAllKeys(Map map, Collection collection)
    {
        // The size before the pass is kept because a changed size is the only signal that some key
        // was removed.
        int i_modCount = map.size();
        // Removing through the key-set iterator deletes the entry from the map itself without
        // breaking the iteration.
        for(Iterator i_iterator = map.keySet().iterator(); i_iterator.hasNext();)
            if(!collection.contains(i_iterator.next()))
                i_iterator.remove();

        return i_modCount != map.size();
    }

    public static boolean containsAllKeys(Map map, Collection collection)
    {
        Object obj;
        // An empty collection yields true; the first missing key ends the scan with false.
        for(Iterator i_iterator = collection.iterator(); i_iterator.hasNext();)
            if(!map.containsKey(obj = i_iterator.next()))
                return false;

        return true;
    }

    public static boolean equalsSet(Set set, Object obj)
    {
        // The same reference is equal at once; e.g. {a,b} against {b,a} passes with sizes 2 = 2
        // and containsAll true, while {a} against {a,b} fails on size.
        if(set != obj) 
        	if((obj instanceof Set)) { 
                    Set set1 = (Set)obj;  
                    // A set whose contains rejects null or foreign element types throws here, and
                    // that is reported as unequal instead of propagating.
                    try {
                    	return set.size() == set1.size() && set.containsAll(set1);
                	}catch(NullPointerException i_ex) {
                		return false;
                	}catch(ClassCastException i_ex) {
                		return false;
                	}
        	}else {
        		return false;
        	}
        return true;
    }

    public static boolean removeAllKeys(Map map, Collection collection)
    {
        int i_modCount = map.size();
        Object obj;
        // Each element is removed in the loop update; absent or duplicate elements change nothing,
        // so the result depends only on the size difference.
        for(Iterator i_iterator = collection.iterator(); i_iterator.hasNext(); map.remove(obj))
            obj = i_iterator.next();

        return i_modCount != map.size();
    }
	
	
    public Object[] copyToArray(Object aobj[], int offset)
    {
        int i_m = size();
        Object aobj1[];
        // A too-short array is replaced by a new one of the same component type, sized exactly to
        // size(); otherwise the caller's array is filled in place.
        if(aobj.length < i_m)
            aobj1 = (Object[])(Object[])Array.newInstance(aobj.getClass().getComponentType(), i_m);
        else
            aobj1 = aobj;
        for(int i_n = 0; i_n < i_m; i_n++)
            aobj1[i_n] = getValueAt(i_n, offset);
        // A longer array gets null right after the last element, e.g. size 2 in a length-5 array
        // sets index 2 and leaves 3 and 4 untouched.
        if(aobj1.length > i_m)
            aobj1[i_m] = null;
        return aobj1;
    }

    public Object[] toArray(int i)
    {
        int i_q = size();
        Object aobj[] = new Object[i_q];
        for(int i_r = 0; i_r < i_q; i_r++)
            aobj[i_r] = getValueAt(i_r, i);

        return aobj;
    }
	
	/**
	 * Each view is created on first request and reused afterwards, so repeated calls return the
	 * same object bound to this helper.
	 */
	MapKeySet keySetView;
	MapEntrySet entrySetView;
	MapValues valuesView;
    public Set getKeySet()
    {
        if(keySetView == null)
            keySetView = new MapKeySet(this);
        return keySetView;
    }

    public Set getEntrySet()
    {
        if(entrySetView == null)
            entrySetView = new MapEntrySet(this);
        return entrySetView;
    }

    public Collection getValues()
    {
        if(valuesView == null)
            valuesView = new MapValues(this);
        return valuesView;
    }
}
