// Stand-in for CameraX's CompareSizesByArea: sizes by area, reversed when asked.
package O;

import android.util.Size;
import java.util.Comparator;

public final class e_2 implements Comparator<Object> {
    private final boolean reverse;

    public e_2(boolean reverse) {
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
