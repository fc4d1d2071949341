// Stand-in for Flutter's BinaryMessenger (the engine is not in this repository).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message on a channel; the channel's handler answers through callback (null: no answer wanted). */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Installs the handler of a channel; null clears it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
