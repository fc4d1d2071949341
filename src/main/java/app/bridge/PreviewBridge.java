/*
 * Holds one DefaultCodec that getCodec returns every time, so all callers share the same instance.
 */
package app.bridge;

import io.flutter.plugin.common.MessageCodec;

/**
 * The camera plugin's registrar; its codec serves every camera channel.
 */
public class PreviewBridge {
    private final MessageCodec codec = new DefaultCodec(0);

    public MessageCodec getCodec() {
        return codec;
    }
}
