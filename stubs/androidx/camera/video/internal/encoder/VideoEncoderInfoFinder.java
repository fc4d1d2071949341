// Stand-in for CameraX's video encoder info finder; only passed on.
package androidx.camera.video.internal.encoder;

public interface VideoEncoderInfoFinder {
}
