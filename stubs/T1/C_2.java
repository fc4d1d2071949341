// Stand-in for Flutter's GeneratedPluginRegistrant. The app's Flutter plugins are packages not
// served here, so it registers none and logs that.
package T1;

import android.util.Log;
import x2.c_2;

public final class C_2 {
    public static void a(c_2 flutterEngine) {
        Log.i("GeneratedPluginRegistrant", "No Flutter plugins to register.");
    }
}
