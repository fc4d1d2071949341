/*
 * Routes a Preview channel message to one PreviewHost method, chosen by the index fixed at
 * construction, and passes the list elements by position.
 */
package app.bridge;

import java.util.List;
import support.PreviewHost;

/**
 * Serves the Preview channels: index i calls the host method of channel i, in PreviewApi's order.
 */
public final class PreviewHandler extends ChannelHandler {
    private final PreviewHost host;
    private final int index;

    public PreviewHandler(PreviewHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                // A message shorter than three elements throws IndexOutOfBoundsException, which
                // ChannelHandler turns into an error reply.
                return host.newPreview(args.get(0), args.get(1), args.get(2));
            case 1:
                return host.setSurfaceProvider(args.get(0), args.get(1));
            case 2:
                return host.releaseSurfaceProvider(args.get(0));
            case 3:
                return host.getResolutionInfo(args.get(0));
            case 4:
                return host.setTargetRotation(args.get(0), args.get(1));
            // Any index outside 0 to 4, negative ones included, reaches
            // surfaceProducerHandlesCropAndRotation.
            default:
                return host.surfaceProducerHandlesCropAndRotation(args.get(0));
        }
    }
}
