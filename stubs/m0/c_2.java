// Stand-in for CameraX's QualityResolutionModifiedEncoderProfilesProvider: answers from its source.
package m0;

import L.H_2;
import L.k0_2;
import L.l0_2;

public final class c_2 implements k0_2 {
    public final k0_2 source;

    public c_2(k0_2 source, H_2 info, h0.a_2 validator) {
        this.source = source;
    }

    @Override
    public l0_2 a(int quality) {
        return source.a(quality);
    }
}
