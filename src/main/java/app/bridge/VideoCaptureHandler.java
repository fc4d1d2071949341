/*
 * Routes VideoCapture channel messages to withOutput, getOutput or setTargetRotation on the
 * ApiHost, picked by the construction-time index and fed list elements by position.
 */
package app.bridge;

import java.util.List;

/**
 * Serves the VideoCapture channels: index i calls the host method of channel i, in VideoCaptureApi's order.
 */
public final class VideoCaptureHandler extends ChannelHandler {
    private final ApiHost host;
    private final int index;

    public VideoCaptureHandler(ApiHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                return host.withOutput(args.get(0), args.get(1));
            case 1:
                return host.getOutput(args.get(0));
            // Any index besides 0 and 1 reaches setTargetRotation.
            default:
                return host.setTargetRotation(args.get(0), args.get(1));
        }
    }
}
