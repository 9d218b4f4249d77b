/*
 * Receives the loaded ad through the d callback it overrides and keeps it until showAd spends it.
 * showAd raises the ad_showing flag around the ad, so AppUtils reports detection as off.
 */
package util;

import android.app.Activity;
import android.content.Context;

/**
 * The splash screen's interstitial: loaded while the splash counts down and shown when it ends.
 */
public final class AdManager extends W0.a_2 {
    public g1.a_2 interstitialAd;

    public final void loadAd(Context context) {
        g1.a_2.load(context, this);
    }

    @Override
    public final void d(Object obj) {
        this.interstitialAd = (g1.a_2) obj;
    }

    /**
     * Shows the loaded interstitial and runs the continuation when it closes, or runs it at once
     * when none is loaded. Claps are not detected while the ad shows.
     */
    public final void showAd(Activity activity, DeferredAction continuation) {
        g1.a_2 ad = this.interstitialAd;
        if (ad == null) {
            continuation.run();
            return;
        }
        // Cleared before showing, so the same ad is never shown twice; a second showAd call runs
        // the continuation at once.
        this.interstitialAd = null;
        ad.setFullScreenContentCallback(new U0.q_2() {
            @Override
            public void a() {
                AppUtils.setAdShowing(activity, false);
                continuation.run();
            }
        });
        AppUtils.setAdShowing(activity, true);
        ad.show(activity);
    }
}
