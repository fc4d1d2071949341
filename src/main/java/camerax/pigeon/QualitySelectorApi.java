/*
 * Binds three QualitySelector channels, from, fromOrderedList and getResolution, on a binary
 * messenger. With a host, each channel gets a QualitySelectorHandler with a distinct index from 0
 * to 2, and all three share the codec from the host's registrar. With a null host, all three
 * handlers are removed.
 */
package camerax.pigeon;

import app.bridge.ApiHost;
import app.bridge.DefaultCodec;
import app.bridge.QualitySelectorHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.jvm.internal.Intrinsics;

public abstract class QualitySelectorApi {
    // Installs a handler on each channel, or clears the handlers when host is null.
    public static void setUp(BinaryMessenger binaryMessenger, ApiHost host) {
        // A null binaryMessenger throws a NullPointerException before any channel is created.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MessageCodec codec;
        if (host != null) {
            codec = host.pigeonRegistrar.getCodec();
        } else {
            // A codec is needed to build each channel even when the handlers are only being
            // cleared.
            codec = new DefaultCodec(0);
        }

        // The channel name must match the Dart side's name exactly, because Flutter routes
        // messages by this string.
        BasicMessageChannel fromChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.QualitySelector.from", codec);
        if (host != null) {
            // The index is the only difference between the three handlers installed here.
            fromChannel.setMessageHandler(new QualitySelectorHandler(host, 0));
        } else {
            fromChannel.setMessageHandler(null);
        }

        BasicMessageChannel fromOrderedListChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.QualitySelector.fromOrderedList", codec);
        if (host != null) {
            fromOrderedListChannel.setMessageHandler(new QualitySelectorHandler(host, 1));
        } else {
            fromOrderedListChannel.setMessageHandler(null);
        }

        BasicMessageChannel getResolutionChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.QualitySelector.getResolution", codec);
        if (host != null) {
            getResolutionChannel.setMessageHandler(new QualitySelectorHandler(host, 2));
        } else {
            getResolutionChannel.setMessageHandler(null);
        }
    }
}
