// Stand-in for Flutter's FlutterActivity: creates the engine and hands it to configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    public FlutterActivityAndFragmentDelegate delegate;
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        delegate = new FlutterActivityAndFragmentDelegate();
        // Flutter's default registers the generated plugins; this empty default registers none.
        configureFlutterEngine(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** Empty by default. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
