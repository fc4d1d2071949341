/*
 * A single-method callback whose message and reply are left untyped.
 */
package encoders;

/** Handles a message, answering through reply. */
public interface Handler {
    void handle(Object message, Object reply);
}
