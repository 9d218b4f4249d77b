/*
 * Offers one static hook whose body is empty, so calling it has no effect.
 */
package channel;

/**
 * Runs before the service makes its notification channel, which needs nothing prepared.
 */
public final class ChannelInitializer {
    public static void initialize() {
    }
}
