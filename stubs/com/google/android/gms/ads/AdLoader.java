// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.internal.ads.Eb;

import common.AudioBuffer;

/** The native ad loader: it delivers a native ad with plain content at once. */
public final class AdLoader {
    private final k1.c_2 listener;

    public AdLoader(k1.c_2 listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real AdLoader, which requests an ad over the network and reports back later, this
     * calls the listener synchronously inside loadAd with fixed content and never fails.
     */
    public void loadAd(AdRequest adRequest) {
        AudioBuffer icon = new AudioBuffer(0, false);
        icon.data = new ColorDrawable(0xFFEF6C00);
        listener.l(new Eb("Test native ad", "Plain content from the ads stand-in", "Open", icon, "Free", "Ad"));
    }
}
