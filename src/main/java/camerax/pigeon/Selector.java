package camerax.pigeon;

/** Which camera a config picks. */
public final class Selector {
}
