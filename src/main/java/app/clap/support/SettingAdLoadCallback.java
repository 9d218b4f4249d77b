/*
 * Receives the result of loading the settings screen's interstitial. A failure clears the
 * activity's interstitialAd. A success stores the ad and registers an AdEventForwarder in mode 0,
 * so that closing the ad finishes that screen.
 */
package app.clap.support;

import android.os.RemoteException;

import b1.J_2;

import com.google.android.gms.internal.ads.Z9;

import quality.clapwith.phone.finder.apps.labs.SettingActivity;

/**
 * Stores the loaded interstitial on the settings screen and attaches the
 * content callback to it.
 */
public final class SettingAdLoadCallback extends W0.a_2 {

    public final SettingActivity activity;

    public SettingAdLoadCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void b(U0.i_2 adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void d(Object obj) {
        g1.a_2 ad = (g1.a_2) obj;
        this.activity.interstitialAd = ad;
        Z9 adImpl = (Z9) ad;
        adImpl.getClass();
        try {
            J_2 delegate = adImpl.c;
            // If there is no delegate, or a RemoteException occurs, the ad stays stored but no
            // close handler is attached.
            if (delegate != null) {
                delegate.s3(new b1.s_2(new AdEventForwarder(this)));
            }
        } catch (RemoteException e) {
            f1.g_2.k("#007 Could not call remote method.", e);
        }
    }
}
