// Stand-in for CameraX's EncoderProfilesProxy.
package L;

import java.util.List;

public final class l0_2 {
    private final int format;
    private final List<Object> audio;
    private final List<VideoProfile> video;
    private final int duration;

    public l0_2(int format, List<Object> audio, List<VideoProfile> video, int duration) {
        this.format = format;
        this.audio = audio;
        this.video = video;
        this.duration = duration;
    }

    public int a() {
        return format;
    }

    public List<Object> b() {
        return audio;
    }

    public List<VideoProfile> c() {
        return video;
    }

    public int d() {
        return duration;
    }
}
