// Stand-in for CameraX's provider that adds HDR (HLG10) profiles: answers from its source.
package androidx.camera.video.internal;

import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.encoder.VideoEncoderInfoFinder;

public final class BackupHdrProfileEncoderProfilesProvider implements EncoderProfilesProvider {
    public final EncoderProfilesProvider source;

    public BackupHdrProfileEncoderProfilesProvider(EncoderProfilesProvider source, VideoEncoderInfoFinder finder) {
        this.source = source;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        // The finder is ignored, so no HLG10 profile is ever added.
        return source.getAll(quality);
    }
}
