// Stand-in for CameraX's VideoValidatedEncoderProfilesProxy: f is the default video profile.
package e0;

import L.VideoProfile;
import java.util.List;

public final class a_2 {
    public final int a;
    public final int b;
    public final List<Object> c;
    public final List<VideoProfile> d;
    public final Object e;
    public final VideoProfile f;

    public a_2(int a, int b, List<Object> c, List<VideoProfile> d, Object e, VideoProfile f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
