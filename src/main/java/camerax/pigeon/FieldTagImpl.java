/*
 * Holds a fixed pair of tag number and encoding, which the FieldTag accessors return unchanged;
 * nothing checks the tag's range.
 */
package camerax.pigeon;

public final class FieldTagImpl implements FieldTag {
    private final int tag;
    private final TagEncoding encoding;

    public FieldTagImpl(int tag, TagEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public TagEncoding encoding() {
        return encoding;
    }
}
