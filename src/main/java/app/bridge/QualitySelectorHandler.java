/*
 * Routes QualitySelector channel messages to from, fromOrderedList or getResolution on the
 * ApiHost, chosen by the index given at construction.
 */
package app.bridge;

import java.util.List;

/**
 * Serves the QualitySelector channels: index i calls the host method of channel i, in QualitySelectorApi's order.
 */
public final class QualitySelectorHandler extends ChannelHandler {
    private final ApiHost host;
    private final int index;

    public QualitySelectorHandler(ApiHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                return host.from(args.get(0), args.get(1), args.get(2));
            case 1:
                return host.fromOrderedList(args.get(0), args.get(1), args.get(2));
            // Every index other than 0 and 1 reaches getResolution, which reads only the first two
            // elements.
            default:
                return host.getResolution(args.get(0), args.get(1));
        }
    }
}
