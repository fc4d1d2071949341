// Stand-in for AndroidX's Preconditions: a false condition throws IllegalArgumentException.
package F;

public final class e_2 {
    public static void e(String message, boolean condition) {
        a(message, condition);
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
