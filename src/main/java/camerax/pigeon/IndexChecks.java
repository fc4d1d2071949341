/*
 * Bounds checks whose message reports both values, for example "index 3, size 3" when index equals
 * size.
 */
package camerax.pigeon;

public final class IndexChecks {
    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }
}
