/*
 * Implements the callback with an empty body, so initialisation starts no work here.
 */
package clap;

/**
 * Hears that the ads SDK has initialised; nothing waits on it.
 */
public final class AdInitListener implements Z0.b_2 {
    @Override
    public final void a() {
    }
}
