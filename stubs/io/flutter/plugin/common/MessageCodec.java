// Stand-in for Flutter's MessageCodec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Untyped here; Flutter's MessageCodec is generic in T.
 */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
