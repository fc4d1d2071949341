// Stand-in for CameraX's profile-validating function; only passed on.
package h0;

public final class a_2 {
    public static final a_2 a = new a_2();
}
