/*
 * Holds one camera configuration whose four fields are copied from a builder at construction and
 * never change afterwards. Equality and hashing cover the same four fields, so two configs built
 * from equal values compare equal and hash alike.
 */
package camerax.pigeon;

import java.util.Arrays;
import util.Equality;
import config.CameraConfigBuilder;

public final class CameraConfig {
    public final String id;
    public final Selector selector;
    public final String label;
    public final Options options;

    /**
     * Each builder field is cast to its declared type, so a field of another type throws
     * ClassCastException here, while null fields pass through unchanged.
     */
    public CameraConfig(CameraConfigBuilder builder) {
        this.id = (String) builder.id;
        this.selector = (Selector) builder.selector;
        this.label = (String) builder.label;
        this.options = (Options) builder.options;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof CameraConfig)) return false;
        CameraConfig that = (CameraConfig) o;
        return Equality.equal(this.id, that.id) &&
                Equality.equal(this.selector, that.selector) &&
                Equality.equal(this.label, that.label) &&
                Equality.equal(this.options, that.options);
    }

    @Override
    public int hashCode() {
        // The same fields as equals, between fixed null slots, keeping hashes consistent with
        // equality.
        return Arrays.hashCode(new Object[]{this.id, null, this.selector, null, this.label, this.options, null, null, null});
    }
}
