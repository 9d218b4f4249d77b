/*
 * Robolectric tests of the ad paths: the splash screen's native ad, ClapActivity's adaptive banner
 * and its lifecycle, the policy screen's network check, and an interstitial adapter's event order.
 * Each test builds real activities through setup(), so onCreate runs for each of them, ad requests
 * included.
 */
package quality.clapwith.phone.finder.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Eb;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.lt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.clap.support.NativeAdLoadedListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void nativeAdWithoutOptionalAssetsHidesThem() {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // A headline with every other asset null exercises every hide branch of the listener at
        // once.
        new NativeAdLoadedListener(splash).l(new Eb("Headline only", null, null, null, null, null));
        // Exactly one inflated ad view must be added to the container.
        assertEquals(1, splash.nativeAdContainer.getChildCount());
        assertEquals("Headline only", ((TextView) splash.findViewById(R.id.adTitleTxv)).getText().toString());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.adSubtitleTxv).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.native_view_admob_btn_layout).getVisibility());
        // The icon alone is GONE rather than INVISIBLE, so its space collapses while the other
        // blanks keep theirs.
        assertEquals(View.GONE, splash.findViewById(R.id.nativeADIconIv).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.adPriceTxv).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.adAdTxtBg).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void bannerTakesTheAdaptiveSizeAndFollowsTheScreen() {
        ActivityController<ClapActivity> controller = Robolectric.buildActivity(ClapActivity.class).setup();
        ClapActivity activity = controller.get();
        // At 411 dp wide the banner spans the full width and is 64 dp tall.
        assertEquals(411, activity.adView.adSize.width);
        assertEquals(64, activity.adView.adSize.height);
        assertTrue(activity.adView.adSize.d);
        // Pausing and resuming the activity must be passed on to the banner.
        controller.pause();
        assertTrue(activity.adView.paused);
        controller.resume();
        assertFalse(activity.adView.paused);
        // Destroy must leave the banner with no child views.
        controller.pause().stop().destroy();
        assertEquals(0, activity.adView.getChildCount());

        // A wide, low screen: the height is capped at 15 % of the screen's.
        RuntimeEnvironment.setQualifiers("w800dp-h400dp");
        // At 400 dp high the cap is 400 × 0.15 = 60, below the 64 seen on the tall screen, so the
        // cap decides here; on the tall screen the cap is 133.65 and has no effect.
        activity = Robolectric.buildActivity(ClapActivity.class).setup().get();
        assertEquals(800, activity.adView.adSize.width);
        assertEquals(60, activity.adView.adSize.height);
    }

    @Test
    public void policyLoadsThePrivacyPageOnlyWithANetwork() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // With the default network the WebView loads exactly the address QualityPrivacy returns.
        assertEquals(SplashscreenActivity.QualityPrivacy(), shadowOf(policy.webView).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, a freshly built PolicyActivity must skip the WebView
        // and show a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertNull(policy.webView);
        assertEquals("Please Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediationInterstitialForwardsOpenAndClose() {
        List<String> events = new ArrayList<>();
        Pa listener = new Pa() {
            @Override
            public void q() {
                events.add("opened");
            }

            @Override
            public void c() {
                events.add("closed");
            }
        };
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        adapter.requestInterstitialAd(RuntimeEnvironment.getApplication(), new lt(listener));
        // The list checks both events and their order: open first, then close.
        adapter.showInterstitial(null);
        assertEquals(List.of("opened", "closed"), events);
    }
}
