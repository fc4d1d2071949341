// Stand-in for CameraX's EncoderProfilesProvider: profiles for a quality value, or null. a has none.
package L;

public interface k0_2 {
    k0_2 a = quality -> null;

    l0_2 a(int quality);
}
