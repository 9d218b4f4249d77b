// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.internal.ads;

/** A mediation interstitial listener that forwards to p. */
public final class lt implements h1.j_2 {
    public final Pa p;

    public lt(Pa p) {
        this.p = p;
    }
}
