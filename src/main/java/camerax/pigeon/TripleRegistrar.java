/*
 * Builds field-tag descriptors for fields 1 through 3 once, when the class is first initialized.
 * It exposes one shared handler whose handle method always throws rather than encoding anything.
 */
package camerax.pigeon;

import encoders.Handler;
import support.PigeonUtils;

public final class TripleRegistrar implements Handler {
    public static final TripleRegistrar INSTANCE = new TripleRegistrar();

    // Builds the descriptors for tagged fields 1 to 3.
    static {
        PigeonUtils.build(PigeonUtils.describe(FieldTag.class, new FieldTagImpl(1, TagEncoding.DEFAULT)));
        PigeonUtils.build(PigeonUtils.describe(FieldTag.class, new FieldTagImpl(2, TagEncoding.DEFAULT)));
        PigeonUtils.build(PigeonUtils.describe(FieldTag.class, new FieldTagImpl(3, TagEncoding.DEFAULT)));
    }

    @Override
    public void handle(Object message, Object reply) {
        // The message is never handled or answered; the exception built by encodingError is thrown
        // instead.
        throw PigeonUtils.encodingError(message);
    }
}
