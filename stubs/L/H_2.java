// Stand-in for CameraX's CameraInfoInternal.
package L;

import java.util.Set;

public interface H_2 {
    k0_2 t();

    boolean R();

    Set<DynamicRange> b();
}
