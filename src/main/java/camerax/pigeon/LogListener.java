/*
 * Base listener whose log and flush callbacks do nothing unless a subclass overrides them.
 */
package camerax.pigeon;

public abstract class LogListener {
    public void onLog(int level, CharSequence message) {
    }

    public void onFlush() {
    }
}
