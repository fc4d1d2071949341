/*
 * Routes a ProcessCameraProvider channel message to the ApiHost method picked by the
 * construction-time index, taking arguments from the list by position.
 */
package app.bridge;

import java.util.List;

/**
 * Serves the ProcessCameraProvider channels: index i calls the host method of channel i, in ProcessCameraProviderApi's order.
 */
public final class ProcessCameraProviderHandler extends ChannelHandler {
    private final ApiHost host;
    private final int index;

    public ProcessCameraProviderHandler(ApiHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                // Ignores args, so even an empty message list works.
                return host.getInstance();
            case 1:
                return host.getAvailableCameraInfos(args.get(0));
            case 2:
                return host.bindToLifecycle(args.get(0), args.get(1), args.get(2));
            case 3:
                return host.isBound(args.get(0), args.get(1));
            case 4:
                return host.unbind(args.get(0), args.get(1));
            // Every index past 4, and any negative index, falls through to unbindAll.
            default:
                return host.unbindAll(args.get(0));
        }
    }
}
