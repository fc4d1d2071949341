/*
 * Precondition helpers that throw without a message; only the exception type tells a bad argument
 * from bad object state.
 */
package camerax.pigeon;

public final class Validation {
    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
