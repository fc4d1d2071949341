/*
 * Binds three VideoCapture channels, withOutput, getOutput and setTargetRotation, on a binary
 * messenger. With a host, each channel gets a VideoCaptureHandler with a distinct index from 0 to
 * 2, and all three share the codec from the host's registrar. With a null host, all three handlers
 * are removed.
 */
package camerax.pigeon;

import app.bridge.ApiHost;
import app.bridge.DefaultCodec;
import app.bridge.VideoCaptureHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoCaptureApi {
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
        BasicMessageChannel withOutputChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.withOutput", codec);
        if (host != null) {
            // The index is the only difference between the three handlers installed here.
            withOutputChannel.setMessageHandler(new VideoCaptureHandler(host, 0));
        } else {
            withOutputChannel.setMessageHandler(null);
        }

        BasicMessageChannel getOutputChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.getOutput", codec);
        if (host != null) {
            getOutputChannel.setMessageHandler(new VideoCaptureHandler(host, 1));
        } else {
            getOutputChannel.setMessageHandler(null);
        }

        BasicMessageChannel setTargetRotationChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.setTargetRotation", codec);
        if (host != null) {
            setTargetRotationChannel.setMessageHandler(new VideoCaptureHandler(host, 2));
        } else {
            setTargetRotationChannel.setMessageHandler(null);
        }
    }
}
