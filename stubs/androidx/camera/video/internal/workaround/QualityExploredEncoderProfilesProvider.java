// Stand-in for CameraX's QualityExploredEncoderProfilesProvider: the camera's profiles for the listed
// qualities only.
package androidx.camera.video.internal.workaround;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.encoder.VideoEncoderInfoFinder;
import camera.capabilities.ConstantQuality;
import java.util.List;

public final class QualityExploredEncoderProfilesProvider implements EncoderProfilesProvider {
    private final CameraInfoInternal info;
    private final List<ConstantQuality> qualities;

    public QualityExploredEncoderProfilesProvider(CameraInfoInternal info, List<ConstantQuality> qualities,
            VideoEncoderInfoFinder finder) {
        this.info = info;
        this.qualities = qualities;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        // A listed quality gets the camera's own profiles, maybe null; CameraX's also derives ones
        // the camera lacks.
        for (ConstantQuality q : qualities) {
            if (q.getQualityValue(1) == quality) {
                return info.getEncoderProfilesProvider().getAll(quality);
            }
        }
        return null;
    }
}
