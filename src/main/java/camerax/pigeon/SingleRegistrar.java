/*
 * Builds the field-tag descriptor for field 1 once, when the class is first initialized, and
 * exposes one shared handler whose handle method always throws.
 */
package camerax.pigeon;

import encoders.Handler;
import support.PigeonUtils;

public final class SingleRegistrar implements Handler {
    public static final SingleRegistrar INSTANCE = new SingleRegistrar();

    // Builds the descriptor for tagged field 1.
    static {
        PigeonUtils.build(PigeonUtils.describe(FieldTag.class, new FieldTagImpl(1, TagEncoding.DEFAULT)));
    }

    @Override
    public void handle(Object message, Object reply) {
        // The message is never handled or answered; the exception built by encodingError is thrown
        // instead.
        throw PigeonUtils.encodingError(message);
    }
}
