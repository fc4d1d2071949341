/*
 * Exposes a field's tag number and its encoding as plain accessors.
 */
package camerax.pigeon;

/** The protobuf property of a field: its tag and encoding. */
public interface FieldTag {
    int tag();

    TagEncoding encoding();
}
