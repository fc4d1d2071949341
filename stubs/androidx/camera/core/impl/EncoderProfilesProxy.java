// Stand-in for CameraX's EncoderProfilesProxy.
package androidx.camera.core.impl;

import android.util.Size;
import java.util.List;

public final class EncoderProfilesProxy {
    /** A video profile; getResolution() is its size. */
    public static final class VideoProfileProxy {
        /**
         * Only a size is held; CameraX's profile also carries codec, bitrate, frame rate and other
         * encoder fields.
         */
        private final Size resolution;

        public VideoProfileProxy(Size resolution) {
            this.resolution = resolution;
        }

        public Size getResolution() {
            return resolution;
        }
    }

    private final int recommendedFileFormat;
    private final List<Object> audioProfiles;
    private final List<VideoProfileProxy> videoProfiles;
    private final int defaultDurationSeconds;

    public EncoderProfilesProxy(int recommendedFileFormat, List<Object> audioProfiles, List<VideoProfileProxy> videoProfiles,
            int defaultDurationSeconds) {
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
        this.defaultDurationSeconds = defaultDurationSeconds;
    }

    public int getRecommendedFileFormat() {
        return recommendedFileFormat;
    }

    public List<Object> getAudioProfiles() {
        return audioProfiles;
    }

    public List<VideoProfileProxy> getVideoProfiles() {
        return videoProfiles;
    }

    public int getDefaultDurationSeconds() {
        return defaultDurationSeconds;
    }
}
