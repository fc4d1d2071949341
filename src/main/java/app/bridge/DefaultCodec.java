/*
 * Encodes and decodes every camera channel message with Flutter's StandardMessageCodec, so values
 * must be of the types that codec supports, such as lists, maps, strings and numbers.
 */
package app.bridge;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import java.nio.ByteBuffer;

/**
 * The camera channels' codec; it encodes with the standard codec.
 */
public final class DefaultCodec implements MessageCodec {
    public final int index;

    public DefaultCodec(int index) {
        this.index = index;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        return StandardMessageCodec.INSTANCE.encodeMessage(message);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return StandardMessageCodec.INSTANCE.decodeMessage(message);
    }
}
