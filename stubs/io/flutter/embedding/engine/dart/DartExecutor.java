// Stand-in for Flutter's DartExecutor: it holds the engine's binary messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public final class DartExecutor {
    private final BinaryMessenger binaryMessenger = new DartMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
