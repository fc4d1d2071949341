/*
 * Adds a bulk copy to AbstractList that relies only on size and get.
 */
package camerax.pigeon;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    /** Copies the elements into dst from index 0; returns how many. */
    public int copyIntoArray(Object[] dst) {
        int n = size();
        for (int i = 0; i < n; i++) {
            // A dst shorter than size() throws ArrayIndexOutOfBoundsException.
            dst[i] = get(i);
        }
        return n;
    }
}
