// Stand-in for Kotlin's Intrinsics.checkNotNullParameter.
package runtime;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
