/*
 * Read-only list that reads every second slot of an array, starting at offset, so it exposes one
 * half of an array that interleaves two kinds of item.
 */
package camerax.pigeon;

import java.util.Objects;

public final class SubArrayList extends ImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public SubArrayList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int i) {
        // The bound is checked against the element count before the index is doubled, so indexes 0
        // to length-1 reach array slots offset to offset+2(length-1).
        IndexChecks.checkElementIndex(i, this.length);
        // Entries are stored as alternating pairs starting at offset.
        int arrayIndex = i + i + this.offset;
        // For example, with offset 1, index 2 reads array slot 5.
        Object obj = this.array[arrayIndex];
        // A null slot throws a NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public int size() {
        return this.length;
    }
}
