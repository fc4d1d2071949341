/*
 * Read-only set of map entries. Membership is decided by looking the key up in the backing map,
 * while iteration and copying go through a list view that is created on first use and cached in
 * asList.
 */
package camerax.pigeon;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ImmutableSet {
    public final transient AbstractImmutableMap map;
    public final transient Object[] entries;
    public final transient int size;

    public MapEntrySet(AbstractImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        // The list view is built only when first needed and then reused by later copyIntoArray and
        // iterator calls.
        ImmutableList asList = this.asList;
        if (asList == null) {
            asList = new ImmutableAsList(this);
            this.asList = asList;
        }
        return asList.copyIntoArray(dst);
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry counts only when its value is non-null and equals the map's value for its
            // key, so an entry with a null value is never contained; for example, (k, v) where
            // map.get(k) equals v returns true.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        ImmutableList asList = this.asList;
        if (asList == null) {
            asList = new ImmutableAsList(this);
            this.asList = asList;
        }
        return asList.listIterator(0);
    }

    @Override
    public int size() {
        // Returns the count given to the constructor, not entries.length, so the entries array may
        // hold more slots than the set has members.
        return this.size;
    }
}
