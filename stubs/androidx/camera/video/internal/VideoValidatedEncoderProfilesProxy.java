// Stand-in for CameraX's VideoValidatedEncoderProfilesProxy: profiles with a default video profile.
package androidx.camera.video.internal;

import androidx.camera.core.impl.EncoderProfilesProxy.VideoProfileProxy;
import java.util.List;

public final class VideoValidatedEncoderProfilesProxy {
    private final int defaultDurationSeconds;
    private final int recommendedFileFormat;
    private final List<Object> audioProfiles;
    private final List<VideoProfileProxy> videoProfiles;
    private final Object defaultAudioProfile;
    private final VideoProfileProxy defaultVideoProfile;

    public VideoValidatedEncoderProfilesProxy(int defaultDurationSeconds, int recommendedFileFormat, List<Object> audioProfiles,
            List<VideoProfileProxy> videoProfiles, Object defaultAudioProfile, VideoProfileProxy defaultVideoProfile) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
        this.defaultAudioProfile = defaultAudioProfile;
        this.defaultVideoProfile = defaultVideoProfile;
    }

    public VideoProfileProxy getDefaultVideoProfile() {
        return defaultVideoProfile;
    }
}
