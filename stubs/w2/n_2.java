// Stand-in for Flutter's FlutterActivity: creates the engine and hands it to configureFlutterEngine (c).
package w2;

import android.app.Activity;
import android.os.Bundle;
import x2.c_2;

public class n_2 extends Activity {
    /** Flutter's activity delegate; c0 describes where its engine came from. */
    public static final class FlutterActivityAndFragmentDelegate {
        public final EngineSource c0 = new EngineSource();
    }

    public static final class EngineSource {
        /** True only for an engine handed in from outside (a cached engine); never here. */
        public boolean g;
    }

    public FlutterActivityAndFragmentDelegate C;
    public c_2 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new c_2();
        C = new FlutterActivityAndFragmentDelegate();
        c(engine);
    }

    /** configureFlutterEngine: empty by default. */
    public void c(c_2 flutterEngine) {
    }
}
