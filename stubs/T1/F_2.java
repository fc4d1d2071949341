// Stand-in for CameraX's Logger: a debug, k warning, b error, all to android.util.Log.
package T1;

import android.util.Log;

public final class F_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void k(String tag, String message) {
        Log.w(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
