/*
 * Helpers for channel error replies, descriptor creation and encoder-lookup failures.
 */
package support;

import java.util.Arrays;
import java.util.List;

public final class PigeonUtils {
    /**
     * The error reply of a channel: the error's class name, its message and details.
     */
    public static List<Object> wrapError(Throwable exception) {
        // Yields three elements, for example IllegalStateException, its message, and "Cause: null"
        // when there is no cause; a null message stays null.
        return Arrays.asList(exception.getClass().getSimpleName(), exception.getMessage(), "Cause: " + exception.getCause());
    }

    /** A descriptor builder holding the property of the given type. */
    public static FieldDescriptor.Builder describe(Class<?> type, Object property) {
        return new FieldDescriptor.Builder(type, property);
    }

    public static FieldDescriptor build(FieldDescriptor.Builder builder) {
        return new FieldDescriptor(builder);
    }

    /** The error for a message no encoder handles; it names the message's type. */
    public static RuntimeException encodingError(Object message) {
        // Uses the fully qualified class name; a null message throws NullPointerException here.
        return new IllegalArgumentException("Couldn't find encoder for type " + message.getClass().getName());
    }
}
