/*
 * Drives the app's launch path under Robolectric on a fixed 360x640 dp xhdpi screen. It resolves
 * the package's launcher intent and builds the splash activity from it. It then advances the main
 * looper past the splash delay and builds whichever activity the splash started, from the same
 * intent. Between steps it reads static ad state on SplashscreenActivity.adManager, so that state
 * carries from one step to the next. The expected splash title is the text AdLoader.loadAd hands
 * its listener synchronously. show() writes into a relative target folder, which must already
 * exist in the working directory or FileOutputStream throws.
 */
package quality.clapwith.phone.finder.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as a device would: the launcher's activity, its 8 s splash, then the main screen.
 * It prints each screen's visible texts and writes a picture of it to target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Walks the tree depth-first in child order. An invisible or gone view cuts off its whole
     * subtree. Each non-empty TextView, Buttons included since they extend it, appends " [text]",
     * so a screen showing A then B prints " [A] [B]".
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println(name + ":" + out);
        // Width and height come from the last layout pass. A zero size makes createBitmap throw,
        // so this only works after setup() has laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream file = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    @Test
    public void launcherShowsTheSplashAdThenTheInterstitialThenTheMainScreen() throws IOException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, launch).setup().get();
        show("splash", splash);
        assertEquals("Test native ad", ((TextView) splash.findViewById(R.id.adTitleTxv)).getText().toString());
        assertTrue(SplashscreenActivity.adManager.interstitialAd != null);

        // Seven seconds stays under the splash delay, so nothing may have started yet. The next
        // second crosses it. Splitting the time proves the splash does not leave early as well as
        // that it leaves.
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The interstitial was shown and has closed: the main screen opens and the splash ends.
        assertNull(SplashscreenActivity.adManager.interstitialAd);
        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once
        // and kept for building ClapActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ClapActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the intent the splash sent gives ClapActivity exactly what the splash put
        // on it.
        ClapActivity main = Robolectric.buildActivity(ClapActivity.class, next).setup().get();
        show("main", main);
        assertEquals("Service Off", main.statusTitle.getText().toString());
        assertEquals("Your service is deactivated", main.statusSubtitle.getText().toString());
    }
}
