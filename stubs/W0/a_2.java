// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package W0;

/** An ad load callback: b() failed, d() loaded with the ad. */
public abstract class a_2 {
    public void b(U0.i_2 adError) {
    }

    public void d(Object ad) {
    }
}
