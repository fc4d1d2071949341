// Stand-in for Flutter's DartExecutor: k is the engine's binary messenger.
package x2;

import messaging.Quality;

public final class DartExecutor {
    public final Quality k = new r.c_2();
}
