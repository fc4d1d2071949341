// Stand-in for CameraX's QualityExploredEncoderProfilesProvider: info.t()'s listed qualities only.
package m0;

import L.H_2;
import L.k0_2;
import L.l0_2;
import camera.capabilities.f_2;
import java.util.List;

public final class a_2 implements k0_2 {
    private final H_2 info;
    private final List<f_2> qualities;

    public a_2(H_2 info, List<f_2> qualities, j0.H_2 finder) {
        this.info = info;
        this.qualities = qualities;
    }

    @Override
    public l0_2 a(int quality) {
        for (f_2 q : qualities) {
            if (q.a(1) == quality) {
                return info.t().a(quality);
            }
        }
        return null;
    }
}
