/*
 * Binds six ProcessCameraProvider channels on a binary messenger, from getInstance through
 * unbindAll. With a host, each channel gets a ProcessCameraProviderHandler carrying a distinct
 * index from 0 to 5, and all six share the codec from the host's registrar. With a null host,
 * every one of the six handlers is removed. Flutter keys handlers by channel name, so a call with
 * null undoes an earlier setUp on the same messenger.
 */
package camerax.pigeon;

import app.bridge.ApiHost;
import app.bridge.DefaultCodec;
import app.bridge.ProcessCameraProviderHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessCameraProviderApi {
    // Installs a handler on each channel, or clears the handlers when host is null.
    public static void setUp(BinaryMessenger binaryMessenger, ApiHost host) {
        // A null binaryMessenger throws a NullPointerException before any channel is created.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MessageCodec codec;
        if (host != null) {
            // One codec is taken from the host's registrar and shared by all six channels.
            codec = host.pigeonRegistrar.getCodec();
        } else {
            // Clearing handlers still requires building the channels, and building a channel
            // requires a codec, so a default codec fills the gap.
            codec = new DefaultCodec(0);
        }
        // Flutter routes messages by this exact string, so it must match the Dart side's channel
        // name.
        BasicMessageChannel getInstanceChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getInstance", codec);
        if (host != null) {
            // The index passed with the host is the only difference between the handlers installed
            // here.
            getInstanceChannel.setMessageHandler(new ProcessCameraProviderHandler(host, 0));
        } else {
            getInstanceChannel.setMessageHandler(null);
        }

        BasicMessageChannel availableCameraInfosChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getAvailableCameraInfos", codec);
        if (host != null) {
            availableCameraInfosChannel.setMessageHandler(new ProcessCameraProviderHandler(host, 1));
        } else {
            availableCameraInfosChannel.setMessageHandler(null);
        }

        BasicMessageChannel bindToLifecycleChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.bindToLifecycle", codec);
        if (host != null) {
            bindToLifecycleChannel.setMessageHandler(new ProcessCameraProviderHandler(host, 2));
        } else {
            bindToLifecycleChannel.setMessageHandler(null);
        }

        BasicMessageChannel isBoundChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.isBound", codec);
        if (host != null) {
            isBoundChannel.setMessageHandler(new ProcessCameraProviderHandler(host, 3));
        } else {
            isBoundChannel.setMessageHandler(null);
        }

        BasicMessageChannel unbindChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbind", codec);
        if (host != null) {
            unbindChannel.setMessageHandler(new ProcessCameraProviderHandler(host, 4));
        } else {
            unbindChannel.setMessageHandler(null);
        }

        BasicMessageChannel unbindAllChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbindAll", codec);
        if (host != null) {
            unbindAllChannel.setMessageHandler(new ProcessCameraProviderHandler(host, 5));
            // Returning here means the final clear below runs only when host is null.
            return;
        }
        unbindAllChannel.setMessageHandler(null);
    }
}
