/*
 * Waits eight seconds on the splash screen, ignoring the one-second ticks, then asks the shared
 * adManager to show an ad for the activity, passing a DeferredAction built on this timer.
 */
package app.clap.support;

import android.os.CountDownTimer;

import quality.clapwith.phone.finder.apps.labs.SplashscreenActivity;
import util.DeferredAction;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashscreenActivity activity;

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public SplashCountdownTimer(SplashscreenActivity splashscreenActivity) {
        super(8000, 1000);
        this.activity = splashscreenActivity;
    }

    @Override
    public final void onFinish() {
        SplashscreenActivity.adManager.showAd(this.activity, new DeferredAction(this, 10));
    }
}
