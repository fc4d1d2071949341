// Stand-in for CameraX's QualityResolutionModifiedEncoderProfilesProvider: answers from its source.
package androidx.camera.video.internal.workaround;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.VideoProfileValidator;

public final class QualityResolutionModifiedEncoderProfilesProvider implements EncoderProfilesProvider {
    public final EncoderProfilesProvider source;

    public QualityResolutionModifiedEncoderProfilesProvider(EncoderProfilesProvider source, CameraInfoInternal info,
            VideoProfileValidator validator) {
        this.source = source;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        // Camera info and validator are ignored, so no resolution is changed.
        return source.getAll(quality);
    }
}
