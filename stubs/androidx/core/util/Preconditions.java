// Stand-in for AndroidX's Preconditions: a false argument check throws IllegalArgumentException.
package androidx.core.util;

public final class Preconditions {
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
