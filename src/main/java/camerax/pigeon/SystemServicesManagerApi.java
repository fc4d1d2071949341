/*
 * Binds three SystemServicesManager channels on a binary messenger: the default constructor,
 * requestCameraPermissions and getTempFilePath. With a host, each channel gets a
 * SystemServicesManagerHandler with a distinct index from 0 to 2, and all three share the codec
 * from the host's registrar. With a null host, all three handlers are removed.
 */
package camerax.pigeon;

import app.bridge.ApiHost;
import app.bridge.DefaultCodec;
import app.bridge.SystemServicesManagerHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.jvm.internal.Intrinsics;

public abstract class SystemServicesManagerApi {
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
        BasicMessageChannel constructorChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.pigeon_defaultConstructor", codec);
        if (host != null) {
            // The index is the only difference between the handlers installed here.
            constructorChannel.setMessageHandler(new SystemServicesManagerHandler(host, 0));
        } else {
            constructorChannel.setMessageHandler(null);
        }

        BasicMessageChannel requestCameraPermissionsChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.requestCameraPermissions", codec);
        if (host != null) {
            requestCameraPermissionsChannel.setMessageHandler(new SystemServicesManagerHandler(host, 1));
        } else {
            requestCameraPermissionsChannel.setMessageHandler(null);
        }

        BasicMessageChannel tempFilePathChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.getTempFilePath", codec);
        if (host != null) {
            tempFilePathChannel.setMessageHandler(new SystemServicesManagerHandler(host, 2));
            // Returning here leaves the final clear to run only when host is null.
            return;
        }
        tempFilePathChannel.setMessageHandler(null);
    }
}
