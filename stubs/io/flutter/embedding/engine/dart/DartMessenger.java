// Stand-in for Flutter's DartMessenger, the engine's binary messenger: one handler per channel.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import io.flutter.plugin.common.BinaryMessenger;

final class DartMessenger implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : r -> { };
        // Sends reach this side's own handler at once; Flutter's messenger carries them to Dart.
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            // No handler: an empty reply, as the engine gives.
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
