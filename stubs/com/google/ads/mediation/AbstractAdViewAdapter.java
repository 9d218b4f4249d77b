// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.clap.support.AdEventForwarder;

/** The mediation adapter: its interstitial reports opened and closed to the mediation listener through AdEventForwarder. */
public abstract class AbstractAdViewAdapter {
    public g1.a_2 interstitial;

    /**
     * Takes only a context and a listener, unlike the real adapter, whose request also carries
     * server parameters, an ad request and extras. The load callback here overrides only d(), so
     * the listener hears nothing unless an ad arrives.
     */
    public void requestInterstitialAd(Context context, h1.j_2 listener) {
        g1.a_2.load(context, new W0.a_2() {
            @Override
            public void d(Object ad) {
                interstitial = (g1.a_2) ad;
                interstitial.setFullScreenContentCallback(new AdEventForwarder(AbstractAdViewAdapter.this, listener));
            }
        });
    }

    public void showInterstitial(Activity activity) {
        interstitial.show(activity);
    }
}
