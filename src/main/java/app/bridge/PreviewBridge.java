package app.bridge;

import messaging.MessageCodec;

/**
 * The camera plugin's registrar; its codec serves every camera channel.
 */
public class PreviewBridge {
    private final MessageCodec codec = new DefaultCodec(0);

    public MessageCodec getCodec() {
        return codec;
    }
}
