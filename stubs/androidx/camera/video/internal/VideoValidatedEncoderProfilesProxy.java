// Stand-in for CameraX's VideoValidatedEncoderProfilesProxy: profiles with a default video profile,
// the only part read here.
package androidx.camera.video.internal;

import androidx.camera.core.impl.EncoderProfilesProxy.VideoProfileProxy;
import java.util.List;

public final class VideoValidatedEncoderProfilesProxy {
    private final VideoProfileProxy defaultVideoProfile;

    public VideoValidatedEncoderProfilesProxy(int defaultDurationSeconds, int recommendedFileFormat, List<Object> audioProfiles,
            List<VideoProfileProxy> videoProfiles, Object defaultAudioProfile, VideoProfileProxy defaultVideoProfile) {
        // All but the default video profile is dropped; CameraX's keeps every argument.
        this.defaultVideoProfile = defaultVideoProfile;
    }

    public VideoProfileProxy getDefaultVideoProfile() {
        return defaultVideoProfile;
    }
}
