/*
 * Builds field-tag descriptors for fields 1 and 2 once, when the class is first initialized, and
 * exposes one shared handler whose handle method always throws.
 */
package camerax.pigeon;

import encoders.Handler;
import support.PigeonUtils;

public final class DualRegistrar implements Handler {
    public static final DualRegistrar INSTANCE = new DualRegistrar();

    // Builds the descriptors for tagged fields 1 and 2.
    static {
        PigeonUtils.build(PigeonUtils.describe(FieldTag.class, new FieldTagImpl(1, TagEncoding.DEFAULT)));
        PigeonUtils.build(PigeonUtils.describe(FieldTag.class, new FieldTagImpl(2, TagEncoding.DEFAULT)));
    }

    @Override
    public void handle(Object message, Object reply) {
        // No message is ever handled or replied to; the exception built by encodingError is thrown
        // instead.
        throw PigeonUtils.encodingError(message);
    }
}
