/*
 * Public mutable fields with no checks; any of them may stay null.
 */
package config;

/** The values a CameraConfig is built from. */
public final class CameraConfigBuilder {
    public Object id;
    public Object selector;
    public Object label;
    public Object options;
}
