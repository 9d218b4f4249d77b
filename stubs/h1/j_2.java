// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package h1;

/** A mediation interstitial listener. */
public interface j_2 {
}
