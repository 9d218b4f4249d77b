// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package b1;

/** Wraps a full-screen content callback. */
public final class s_2 {
    public final U0.q_2 callback;

    public s_2(U0.q_2 callback) {
        this.callback = callback;
    }
}
