// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import b1.J_2;
import b1.s_2;

/** The interstitial ad that loads; c holds its callback. */
public final class Z9 extends g1.a_2 {
    public final J_2 c = new J_2();

    @Override
    public void setFullScreenContentCallback(U0.q_2 callback) {
        c.callback = new s_2(callback);
    }

    @Override
    public void show(Activity activity) {
        s_2 wrapper = c.callback;
        if (wrapper != null) {
            wrapper.callback.e();
            wrapper.callback.a();
        }
    }
}
