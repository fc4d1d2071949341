// Stand-in for CameraX's provider of the preferred profiles: answers from its source.
package androidx.camera.video.internal.workaround;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.VideoProfileValidator;
import androidx.camera.video.internal.encoder.VideoEncoderInfoFinder;

public final class PreferredEncoderProfilesProvider implements EncoderProfilesProvider {
    public final EncoderProfilesProvider source;

    public PreferredEncoderProfilesProvider(EncoderProfilesProvider source, VideoProfileValidator validator,
            CameraInfoInternal info, VideoEncoderInfoFinder finder) {
        this.source = source;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        // Validator, camera info and finder are ignored; the source answers unchanged.
        return source.getAll(quality);
    }
}
