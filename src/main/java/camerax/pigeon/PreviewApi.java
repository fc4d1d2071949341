/*
 * Binds six Preview channels on a binary messenger, named pigeon_defaultConstructor through
 * surfaceProducerHandlesCropAndRotation. With a host, each channel gets a PreviewHandler tagged
 * with its own index from 0 to 5, and all six share one codec taken from the host's registrar.
 * With a null host, every one of the six handlers is removed instead. Because Flutter keys
 * handlers by channel name, calling with null undoes an earlier setUp on the same messenger.
 */
package camerax.pigeon;

import app.bridge.DefaultCodec;
import app.bridge.PreviewBridge;
import app.bridge.PreviewHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.jvm.internal.Intrinsics;
import support.PreviewHost;

public abstract class PreviewApi {
    // Installs a handler on each channel, or clears the handlers when host is null.
    public static void setUp(BinaryMessenger binaryMessenger, PreviewHost host) {
        // A null binaryMessenger throws a NullPointerException before any channel is touched.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MessageCodec codec;
        if (host != null) {
            // The registrar is cast to PreviewBridge to reach getCodec, so a registrar of any
            // other type throws ClassCastException here.
            codec = ((PreviewBridge) host.pigeonRegistrar).getCodec();
        } else {
            // The channels are still built when handlers are only being cleared, so they need some
            // codec even though it decodes nothing.
            codec = new DefaultCodec(0);
        }
        // Flutter routes messages by this exact string, so it must match the channel name used on
        // the Dart side.
        BasicMessageChannel constructorChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.pigeon_defaultConstructor", codec);
        if (host != null) {
            // The second argument is the only thing that differs between the handlers installed
            // here, and each channel gets its own index.
            constructorChannel.setMessageHandler(new PreviewHandler(host, 0));
        } else {
            constructorChannel.setMessageHandler(null);
        }

        BasicMessageChannel setSurfaceProviderChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setSurfaceProvider", codec);
        if (host != null) {
            setSurfaceProviderChannel.setMessageHandler(new PreviewHandler(host, 1));
        } else {
            setSurfaceProviderChannel.setMessageHandler(null);
        }

        BasicMessageChannel releaseSurfaceProviderChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.releaseSurfaceProvider", codec);
        if (host != null) {
            releaseSurfaceProviderChannel.setMessageHandler(new PreviewHandler(host, 2));
        } else {
            releaseSurfaceProviderChannel.setMessageHandler(null);
        }

        BasicMessageChannel resolutionInfoChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.getResolutionInfo", codec);
        if (host != null) {
            resolutionInfoChannel.setMessageHandler(new PreviewHandler(host, 3));
        } else {
            resolutionInfoChannel.setMessageHandler(null);
        }

        BasicMessageChannel setTargetRotationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setTargetRotation", codec);
        if (host != null) {
            setTargetRotationChannel.setMessageHandler(new PreviewHandler(host, 4));
        } else {
            setTargetRotationChannel.setMessageHandler(null);
        }

        BasicMessageChannel cropAndRotationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.surfaceProducerHandlesCropAndRotation", codec);
        if (host != null) {
            cropAndRotationChannel.setMessageHandler(new PreviewHandler(host, 5));
            // The early return leaves the final clear to run only when host is null, which is the
            // same choice as the earlier if/else blocks.
            return;
        }
        cropAndRotationChannel.setMessageHandler(null);
    }
}
