/*
 * Relays ad lifecycle calls to one of two targets, chosen by which constructor was used. Mode 0
 * holds a SettingAdLoadCallback and acts only in a(), where it closes out the settings screen.
 * Mode 1 holds an lt listener; in a() and e() it logs a message and invokes a method on the
 * listener's Pa field, and it logs any RemoteException instead of rethrowing it. c() does nothing
 * in either mode.
 */
package app.clap.support;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.lt;

import quality.clapwith.phone.finder.apps.labs.SettingActivity;

import util.AppUtils;
import x1.A_2;

/**
 * Forwards ad events either to the settings screen (mode 0) or to a mediation
 * interstitial listener (mode 1).
 */
public final class AdEventForwarder extends U0.q_2 {
    /**
     * Set only by the constructors: 1 by the mediation constructor and 0 by the settings one; any
     * value other than 0 takes the default branches.
     */
    public final int mode;
    /**
     * Cast according to mode, so it must be a SettingAdLoadCallback when mode is 0 and an lt
     * otherwise, or the switch throws ClassCastException.
     */
    public final Object target;

    private final void notifyAdImpression() {
    }

    private final void notifyAdLoaded() {
    }

    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, h1.j_2 mediationListener) {
        super();
        this.mode = 1;
        this.target = mediationListener;
    }

    @Override // U0.q_2
    public final void a() {
        switch (this.mode) {
            case 0:
                SettingAdLoadCallback settingAdLoadCallback = (SettingAdLoadCallback) this.target;
                // The ad-showing flag is cleared and the stored interstitial is dropped before
                // finish(), so the activity leaves with no reference to the spent ad.
                AppUtils.setAdShowing(settingAdLoadCallback.activity, false);
                SettingActivity settingActivity = settingAdLoadCallback.activity;
                settingActivity.interstitialAd = null;
                settingActivity.finish();
                return;
            default:
                lt listener = (lt) this.target;
                A_2.c("#008 Must be called on the main UI thread.");
                f1.g_2.d("Adapter called onAdClosed.");
                try {
                    ((Pa) listener.p).c();
                    return;
                } catch (RemoteException e) {
                    f1.g_2.k("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override // U0.q_2
    public void c() {
    }

    @Override // U0.q_2
    public final void e() {
        switch (this.mode) {
            case 0:
                return;
            default:
                lt listener = (lt) this.target;
                A_2.c("#008 Must be called on the main UI thread.");
                f1.g_2.d("Adapter called onAdOpened.");
                try {
                    ((Pa) listener.p).q();
                    return;
                } catch (RemoteException e) {
                    f1.g_2.k("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    public AdEventForwarder(SettingAdLoadCallback settingAdLoadCallback) {
        super();
        this.mode = 0;
        this.target = settingAdLoadCallback;
    }
}
