/*
 * Binds four ResolutionStrategy channels on a binary messenger: the default constructor,
 * highestAvailableStrategy, getBoundSize and getFallbackRule. With a host, each channel gets a
 * ResolutionStrategyHandler with a distinct index from 0 to 3, and all four share the codec from
 * the host's registrar. With a null host, all four handlers are removed, which undoes an earlier
 * setUp on the same messenger.
 */
package camerax.pigeon;

import app.bridge.ApiHost;
import app.bridge.DefaultCodec;
import app.bridge.ResolutionStrategyHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResolutionStrategyApi {
    // Installs a handler on each channel, or clears the handlers when host is null.
    public static void setUp(BinaryMessenger binaryMessenger, ApiHost host) {
        // A null binaryMessenger throws a NullPointerException before any channel is created.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MessageCodec codec;
        if (host != null) {
            codec = host.pigeonRegistrar.getCodec();
        } else {
            // Building a channel requires a codec even when its handler is only being cleared.
            codec = new DefaultCodec(0);
        }
        // The channel name must match the Dart side's name exactly, because Flutter routes
        // messages by this string.
        BasicMessageChannel constructorChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.pigeon_defaultConstructor", codec);
        if (host != null) {
            // The index passed here is the only thing that distinguishes the four handlers.
            constructorChannel.setMessageHandler(new ResolutionStrategyHandler(host, 0));
        } else {
            constructorChannel.setMessageHandler(null);
        }

        BasicMessageChannel highestAvailableChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.highestAvailableStrategy", codec);
        if (host != null) {
            highestAvailableChannel.setMessageHandler(new ResolutionStrategyHandler(host, 1));
        } else {
            highestAvailableChannel.setMessageHandler(null);
        }

        BasicMessageChannel boundSizeChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getBoundSize", codec);
        if (host != null) {
            boundSizeChannel.setMessageHandler(new ResolutionStrategyHandler(host, 2));
        } else {
            boundSizeChannel.setMessageHandler(null);
        }

        BasicMessageChannel fallbackRuleChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getFallbackRule", codec);
        if (host != null) {
            fallbackRuleChannel.setMessageHandler(new ResolutionStrategyHandler(host, 3));
            // Returning here leaves the final clear to run only when host is null.
            return;
        }
        fallbackRuleChannel.setMessageHandler(null);
    }
}
