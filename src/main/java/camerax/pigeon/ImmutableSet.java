/*
 * Base for read-only sets that can bulk-copy their elements into an array.
 */
package camerax.pigeon;

import java.util.AbstractSet;

/** An immutable set; asList caches its list view. */
public abstract class ImmutableSet extends AbstractSet {
    transient ImmutableList asList;

    public abstract int copyIntoArray(Object[] dst);
}
