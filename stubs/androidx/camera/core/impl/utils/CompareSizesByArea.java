// Stand-in for CameraX's CompareSizesByArea: sizes by area, reversed when asked.
package androidx.camera.core.impl.utils;

import android.util.Size;
import java.util.Comparator;

/**
 * Takes Object and casts to Size, unlike CameraX's Comparator<Size>; a non-Size argument throws
 * ClassCastException.
 */
public final class CompareSizesByArea implements Comparator<Object> {
    private final boolean reverse;

    public CompareSizesByArea(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Object x, Object y) {
        Size a = (Size) x;
        Size b = (Size) y;
        int c = Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight());
        return reverse ? -c : c;
    }
}
