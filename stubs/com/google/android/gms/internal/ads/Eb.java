// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.internal.ads;

import common.AudioBuffer;

/** A native ad: a() body, b() headline, c() advertiser, d() call to action, e() store; c holds the icon. A null asset is missing. */
public final class Eb {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String store;
    private final String advertiser;
    public final AudioBuffer c;

    public Eb(String headline, String body, String callToAction, AudioBuffer icon, String store, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.store = store;
        this.advertiser = advertiser;
    }

    public String a() {
        return body;
    }

    public String b() {
        return headline;
    }

    public String c() {
        return advertiser;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return store;
    }
}
