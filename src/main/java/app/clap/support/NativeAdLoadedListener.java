/*
 * Runs when a native ad arrives. It keeps the ad on the splash activity, inflates a fresh ad view
 * and registers each asset view. Each asset is then filled in or hidden, depending on whether the
 * ad supplies it, and the finished view replaces the contents of the activity's container.
 */
package app.clap.support;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Eb;

import common.AudioBuffer;
import quality.clapwith.phone.finder.apps.labs.R;
import quality.clapwith.phone.finder.apps.labs.SplashscreenActivity;

/**
 * Fills the splash screen's native ad layout once the ad has loaded.
 */
public final class NativeAdLoadedListener implements k1.c_2 {

    public final SplashscreenActivity activity;

    public NativeAdLoadedListener(SplashscreenActivity splashscreenActivity) {
        activity = splashscreenActivity;
    }

    @Override
    public void l(Eb ad) {
        // Stored on the activity so the ad stays reachable from it after this callback returns.
        activity.nativeAd = ad;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.admob_native_big, null);
        // The asset views are registered before setNativeAd at the end, so the ad is attached to a
        // view whose assets are already assigned.
        adView.setHeadlineView(adView.findViewById(R.id.adTitleTxv));
        adView.setBodyView(adView.findViewById(R.id.adSubtitleTxv));
        adView.setCallToActionView(adView.findViewById(R.id.native_view_admob_btn_layout));
        adView.setIconView(adView.findViewById(R.id.nativeADIconIv));
        adView.setStoreView(adView.findViewById(R.id.adPriceTxv));
        adView.setAdvertiserView(adView.findViewById(R.id.adAdTxtBg));

        ((TextView) adView.getHeadlineView()).setText(ad.b());
        if (ad.a() == null) {
            // INVISIBLE keeps a missing asset's space so the layout does not shift; only the icon
            // below uses GONE, which collapses its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.a());
        }

        if (ad.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.d());
        }

        AudioBuffer icon = ad.c;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable((Drawable) icon.data);
            adView.getIconView().setVisibility(View.VISIBLE);

        }

        if (ad.e() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.e());
        }
        if (ad.c() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.c());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);
        // Clearing the container first leaves exactly one ad view in it, so a later load replaces
        // the old view instead of stacking beside it.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);


    }
}
