/*
 * Base for read-only maps that supply their own key lookup.
 */
package camerax.pigeon;

import java.util.AbstractMap;

public abstract class AbstractImmutableMap extends AbstractMap {
    /** The key's value, or null when the key is absent. */
    @Override
    public abstract Object get(Object key);
}
