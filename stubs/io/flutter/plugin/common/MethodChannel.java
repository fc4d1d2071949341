// Stand-in for Flutter's MethodChannel. Calls travel as [method, arguments]; replies as [value]
// (success), [code, message, details] (error) or no reply (not implemented), all through the codec.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec = StandardMessageCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Installs the handler of this channel; null clears it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            Result result = new Result() {
                @Override
                public void success(Object value) {
                    reply.reply(codec.encodeMessage(Arrays.asList(value)));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(codec.encodeMessage(Arrays.asList(errorCode, errorMessage, errorDetails)));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            };
            try {
                handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), result);
            } catch (RuntimeException e) {
                // Flutter also logs the exception here; this stub writes no log.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /** The Dart side's call. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        // A null callback fails once the reply arrives; Flutter's channel accepts null and wants
        // no reply.
        messenger.send(name, codec.encodeMessage(Arrays.asList(method, arguments)), reply -> {
            List<?> envelope = (List<?>) codec.decodeMessage(reply);
            if (envelope == null) {
                callback.notImplemented();
            } else if (envelope.size() == 1) {
                callback.success(envelope.get(0));
            } else {
                callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
            }
        });
    }
}
