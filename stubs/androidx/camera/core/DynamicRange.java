// Stand-in for CameraX's DynamicRange: an encoding and a bit depth.
package androidx.camera.core;

/**
 * Identity equality; CameraX's compares encoding and bit depth.
 */
public final class DynamicRange {
    public static final int ENCODING_HLG = 3;
    public static final int BIT_DEPTH_10_BIT = 10;

    private final int encoding;
    private final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    public int getEncoding() {
        return encoding;
    }

    public int getBitDepth() {
        return bitDepth;
    }
}
