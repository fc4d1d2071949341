// Stand-in for CameraX's VideoProfileProxy: a() is its resolution.
package L;

import android.util.Size;

public final class VideoProfile {
    private final Size resolution;

    public VideoProfile(Size resolution) {
        this.resolution = resolution;
    }

    public Size a() {
        return resolution;
    }
}
