// Stand-in for CameraX's profile validator; only passed on.
package androidx.camera.video.internal;

public final class VideoProfileValidator {
    public static final VideoProfileValidator INSTANCE = new VideoProfileValidator();
}
