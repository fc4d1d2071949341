// Stand-in for Flutter's GeneratedPluginRegistrant. The app's Flutter plugins are packages not
// served here, so it registers none and logs that.
package io.flutter.plugins;

import android.util.Log;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        // Registers nothing, unlike Flutter's generated registrant.
        Log.i("GeneratedPluginRegistrant", "No Flutter plugins to register.");
    }
}
