/*
 * Adapts a basic message channel to one host method: the message is taken as an argument list,
 * passed to call, and the outcome is wrapped as the reply.
 */
package app.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.Collections;
import java.util.List;
import support.PigeonUtils;

/**
 * Hands a channel's arguments to its host method and replies with [result], or with the wrapped
 * error when the host throws.
 */
public abstract class ChannelHandler implements BasicMessageChannel.MessageHandler {
    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        Object result;
        try {
            // The cast sits inside the try, so a message that is not a list also becomes an error
            // reply.
            result = call((List<Object>) message);
        } catch (Throwable exception) {
            reply.reply(PigeonUtils.wrapError(exception));
            return;
        }
        reply.reply(Collections.singletonList(result));
    }

    protected abstract Object call(List<Object> args);
}
