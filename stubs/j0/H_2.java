// Stand-in for CameraX's VideoEncoderInfo.Finder; only passed on.
package j0;

public interface H_2 {
}
