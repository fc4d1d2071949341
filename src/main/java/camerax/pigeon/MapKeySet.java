/*
 * Read-only key set. Membership is answered by the backing map, while iteration and copying walk a
 * separate key list.
 */
package camerax.pigeon;

import java.util.Iterator;

public final class MapKeySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient SubArrayList keys;

    public MapKeySet(ImmutableMap map, SubArrayList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public int copyIntoArray(Object[] arr) {
        return this.keys.copyIntoArray(arr);
    }

    @Override
    public boolean contains(Object o) {
        // A key whose lookup returns null is reported as absent.
        return this.map.get(o) != null;
    }

    @Override
    public Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public int size() {
        // The size comes from the map, not from the key list.
        return this.map.size;
    }
}
