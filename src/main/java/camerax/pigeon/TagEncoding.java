/*
 * Has one constant, DEFAULT, so every tag uses the same encoding.
 */
package camerax.pigeon;

/** How a tagged integer field is encoded. */
public enum TagEncoding {
    DEFAULT
}
