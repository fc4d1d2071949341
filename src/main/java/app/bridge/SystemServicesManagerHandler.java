/*
 * Routes SystemServicesManager channel messages to newSystemServicesManager,
 * requestCameraPermissions or getTempFilePath on the ApiHost, picked by the index fixed at
 * construction.
 */
package app.bridge;

import java.util.List;

/**
 * Serves the SystemServicesManager channels: index i calls the host method of channel i, in SystemServicesManagerApi's order.
 */
public final class SystemServicesManagerHandler extends ChannelHandler {
    private final ApiHost host;
    private final int index;

    public SystemServicesManagerHandler(ApiHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                return host.newSystemServicesManager(args.get(0));
            case 1:
                return host.requestCameraPermissions(args.get(0), args.get(1));
            // Index 2 and every other index outside 0 and 1 land here, and this branch needs three
            // elements.
            default:
                return host.getTempFilePath(args.get(0), args.get(1), args.get(2));
        }
    }
}
