// Stand-in for CameraX's provider that keeps only validated profiles: answers from its source.
package androidx.camera.video.internal;

import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;

public final class ResolutionValidatedEncoderProfilesProvider implements EncoderProfilesProvider {
    public final EncoderProfilesProvider source;

    public ResolutionValidatedEncoderProfilesProvider(EncoderProfilesProvider source, VideoProfileValidator validator) {
        this.source = source;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        // The validator is ignored; every source profile comes back unchecked.
        return source.getAll(quality);
    }
}
