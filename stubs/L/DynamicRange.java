// Stand-in for CameraX's DynamicRange: a is the encoding, b the bit depth.
package L;

public final class DynamicRange {
    public final int a;
    public final int b;

    public DynamicRange(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
