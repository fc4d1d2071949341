// Stand-in for CameraX's CameraInfoInternal.
package androidx.camera.core.impl;

import androidx.camera.core.DynamicRange;
import java.util.Set;

public interface CameraInfoInternal {
    EncoderProfilesProvider getEncoderProfilesProvider();

    boolean isHighSpeedSupported();

    Set<DynamicRange> getSupportedDynamicRanges();
}
