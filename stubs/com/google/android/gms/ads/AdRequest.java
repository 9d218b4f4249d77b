// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.ads;

/** An ad request, built from its builder. */
public final class AdRequest {
    /**
     * Ignores the builder, whereas the real AdRequest takes its settings from the builder.
     */
    public AdRequest(b3.c_2 builder) {
    }
}
