// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
