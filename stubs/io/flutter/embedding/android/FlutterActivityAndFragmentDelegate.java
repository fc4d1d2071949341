// Stand-in for Flutter's FlutterActivityAndFragmentDelegate.
package io.flutter.embedding.android;

public final class FlutterActivityAndFragmentDelegate {
    /** True only for an engine handed in from outside (a cached engine); never here. */
    public boolean isFlutterEngineFromHost() {
        return false;
    }
}
