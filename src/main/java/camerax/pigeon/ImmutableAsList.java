/*
 * Presents a MapEntrySet's flat key-value array as a list of entries built on demand.
 */
package camerax.pigeon;

import java.util.AbstractMap;

/** The entry set as a list: entry i pairs entries[2i] with entries[2i+1]. */
public final class ImmutableAsList extends ImmutableList {
    private final MapEntrySet set;

    public ImmutableAsList(MapEntrySet set) {
        this.set = set;
    }

    @Override
    public Object get(int i) {
        // Builds a new entry on every call: get(1) pairs entries[2] with entries[3].
        return new AbstractMap.SimpleImmutableEntry(set.entries[2 * i], set.entries[2 * i + 1]);
    }

    @Override
    public int size() {
        return set.size;
    }
}
