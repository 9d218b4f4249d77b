/*
 * Starts three things at once on launch: a native ad request whose listener fills
 * nativeAdContainer, the interstitial load through a fresh AdManager, and the countdown that later
 * moves on to ClapActivity.
 */
package quality.clapwith.phone.finder.apps.labs;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.Eb;

import app.clap.support.NativeAdLoadedListener;
import app.clap.support.SplashCountdownTimer;
import b3.c_2;
import util.AdManager;

/**
 * Launcher screen: shows a native ad for 8 s, then the interstitial, then the main screen.
 */
public class SplashscreenActivity extends AppCompatActivity {
    /**
     * Static, so it can be reached without this activity; every onCreate replaces it with a new,
     * empty manager.
     */
    public static AdManager adManager;
    public Eb nativeAd;
    public FrameLayout nativeAdContainer;

    /**
     * The privacy policy's address: a placeholder page on this machine.
     */
    public static String QualityPrivacy() {
        return "http://localhost/privacy-policy.html";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splashscreen);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        new AdLoader(new NativeAdLoadedListener(this)).loadAd(new AdRequest(new c_2(21)));
        adManager = new AdManager();
        adManager.loadAd(this);
        new SplashCountdownTimer(this).start();
    }
}
