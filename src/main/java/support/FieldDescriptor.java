/*
 * Package-private constructors mean descriptors come from PigeonUtils: describe makes the Builder,
 * and build turns it into a FieldDescriptor holding the same type and property.
 */
package support;

/** A field's descriptor: one property, by its type and value. */
public final class FieldDescriptor {
    public final Class<?> type;
    public final Object property;

    FieldDescriptor(Builder builder) {
        this.type = builder.type;
        this.property = builder.property;
    }

    public static final class Builder {
        final Class<?> type;
        final Object property;

        Builder(Class<?> type, Object property) {
            this.type = type;
            this.property = property;
        }
    }
}
