// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package b3;

/** The ad request builder. */
public final class c_2 {
    public c_2(int i) {
    }
}
