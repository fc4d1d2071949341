/*
 * Routes ResolutionStrategy channel messages to one of four ApiHost methods by the
 * construction-time index; list elements beyond those a method reads are ignored.
 */
package app.bridge;

import java.util.List;

/**
 * Serves the ResolutionStrategy channels: index i calls the host method of channel i, in ResolutionStrategyApi's order.
 */
public final class ResolutionStrategyHandler extends ChannelHandler {
    private final ApiHost host;
    private final int index;

    public ResolutionStrategyHandler(ApiHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                // Needs at least three elements; a shorter list fails inside ChannelHandler's try
                // and gets an error reply.
                return host.newResolutionStrategy(args.get(0), args.get(1), args.get(2));
            case 1:
                return host.highestAvailableStrategy(args.get(0));
            case 2:
                return host.getBoundSize(args.get(0));
            // Index 3 and every index outside 0 to 2 reach getFallbackRule.
            default:
                return host.getFallbackRule(args.get(0));
        }
    }
}
