// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Initialises the SDK, which needs nothing here, and tells the listener. */
    public static void a(Context context, Z0.b_2 listener) {
        listener.a();
    }
}
