package camerax.pigeon;

/** Extra settings of a camera config. */
public final class Options {
}
