/*
 * Backs a map with a caller-supplied array without copying it, so later writes to that array show
 * through every view.
 */
package camerax.pigeon;

/** An immutable map over an array of alternating keys and values, size pairs long. */
public final class ImmutableMap extends AbstractImmutableMap {
    private final transient Object[] array;
    public final int size;

    public ImmutableMap(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < size; i++) {
            // Scans linearly and the first match wins. With {"a",1,"b",2} and size 2, get("b")
            // returns 2. A null key stored in the array throws NullPointerException.
            if (array[2 * i].equals(key)) {
                return array[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public MapEntrySet entrySet() {
        return new MapEntrySet(this, array, size);
    }

    @Override
    public MapKeySet keySet() {
        return new MapKeySet(this, new SubArrayList(array, 0, size));
    }

    @Override
    public SubArrayList values() {
        return new SubArrayList(array, 1, size);
    }
}
