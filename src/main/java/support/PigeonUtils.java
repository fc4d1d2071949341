package support;

import java.util.Arrays;
import java.util.List;

public final class PigeonUtils {
    /**
     * The error reply of a channel: the error's class name, its message and details.
     */
    public static List<Object> wrapError(Throwable exception) {
        return Arrays.asList(exception.getClass().getSimpleName(), exception.getMessage(), "Cause: " + exception.getCause());
    }
}
