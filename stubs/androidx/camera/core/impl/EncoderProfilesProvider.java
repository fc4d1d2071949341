// Stand-in for CameraX's EncoderProfilesProvider: profiles for a quality value, or null. EMPTY has none.
package androidx.camera.core.impl;

public interface EncoderProfilesProvider {
    EncoderProfilesProvider EMPTY = quality -> null;

    EncoderProfilesProxy getAll(int quality);
}
