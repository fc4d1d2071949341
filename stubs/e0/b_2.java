// Stand-in for CameraX's filtering EncoderProfilesProvider: answers from its source.
package e0;

import L.k0_2;
import L.l0_2;

public final class b_2 implements k0_2 {
    public final k0_2 source;

    public b_2(k0_2 source, h0.a_2 validator) {
        this.source = source;
    }

    public b_2(k0_2 source, j0.H_2 finder) {
        this.source = source;
    }

    @Override
    public l0_2 a(int quality) {
        return source.a(quality);
    }
}
