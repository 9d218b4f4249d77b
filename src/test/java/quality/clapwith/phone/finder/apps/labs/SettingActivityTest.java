/*
 * Checks SettingActivity against the "save" preferences the rest of the app reads. It covers the
 * vibration, flashlight, flash-speed and sensitivity controls, and a sound picker whose saved
 * choice ClapActivity's alarm then plays. It also covers the flash preview started by releasing
 * the speed bar and leaving through the interstitial. Each test writes preferences or clicks
 * controls, then reads the same keys back, so a renamed key breaks both sides together. Every
 * media source reports 3000 ms and prepares with no delay, so preview players start at once.
 */
package quality.clapwith.phone.finder.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        preferences = app.getSharedPreferences("save", Context.MODE_PRIVATE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void controlsShowAndStoreTheirSettings() {
        // No "sensitivity" key is written, so the sensitivity bar shows its default of 8;
        // "seekbar" is the flash speed.
        preferences.edit().putBoolean("vibrate_value", true).putInt("seekbar", 4).commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.vibrateButton.isSelected());
        assertFalse(settings.flashlightButton.isSelected());
        // Off from the start, the flashlight options are GONE. Turned off by a click, the value
        // becomes INVISIBLE and keeps its space, so the two paths hide it differently.
        assertEquals(View.GONE, settings.flashlightOptionLayout.getVisibility());
        assertEquals(4, settings.flashSpeedBar.getProgress());
        assertEquals(8, ((SeekBar) settings.findViewById(R.id.sensitivityBar)).getProgress());

        settings.vibrateButton.performClick();
        assertFalse(settings.vibrateButton.isSelected());
        assertFalse(preferences.getBoolean("vibrate_value", true));
        settings.flashlightButton.performClick();
        assertTrue(preferences.getBoolean("flashlight_value", false));
        assertEquals(View.VISIBLE, settings.flashlightOptionLayout.getVisibility());
        assertEquals(View.VISIBLE, settings.flashlightOptionLabel.getVisibility());
        settings.flashlightButton.performClick();
        assertFalse(preferences.getBoolean("flashlight_value", true));
        assertEquals(View.INVISIBLE, settings.flashlightOptionValue.getVisibility());

        settings.findViewById(R.id.privacyRow).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSoundSavedInThePickerIsTheOneTheAlarmPlays() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opens the picker. Checking a radio button starts its preview at once, before any dialog
        // button is pressed.
        settings.findViewById(R.id.soundRow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(2131296722)).setChecked(true);
        assertTrue(settings.mediaPlayer.isPlaying());
        // This button saves the checked name, "Song 3" here, stops the preview and closes the
        // dialog.
        dialog.findViewById(2131296372).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(settings.mediaPlayer.isPlaying());
        assertEquals("Song 3", preferences.getString("sound", null));

        // Closing keeps the saved sound.
        settings.findViewById(R.id.soundRow).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker reopens with the saved sound checked, and its buttons act as one group:
        // checking another unchecks it.
        assertTrue(((RadioButton) dialog.findViewById(2131296722)).isChecked());
        ((RadioButton) dialog.findViewById(2131296719)).setChecked(true);
        assertFalse(((RadioButton) dialog.findViewById(2131296722)).isChecked());
        // This button closes without saving and also stops the preview.
        dialog.findViewById(2131296371).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(settings.mediaPlayer.isPlaying());
        assertEquals("Song 3", preferences.getString("sound", null));

        preferences.edit().putBoolean("value", true).commit();
        // Cleared so onClapDetected makes a new player from the saved choice instead of reusing
        // one left over.
        ClapActivity.mediaPlayer = null;
        // With "Song 3" saved, the alarm plays a different resource from the one ClapServiceTest
        // sees with nothing saved.
        Robolectric.buildActivity(ClapActivity.class).setup().get().onClapDetected();
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/2131820547"),
                shadowOf(ClapActivity.mediaPlayer).getDataSource());
    }

    @Test
    public void releasingTheSpeedBarStoresItAndPreviewsTheFlashFor3Seconds() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        CameraManager cameraManager = app.getSystemService(CameraManager.class);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.flashSpeedBar.setProgress(9);
        // onStopTrackingTouch is called directly, as lifting a finger would, to store the speed
        // and start the preview.
        shadowOf(settings.flashSpeedBar).getOnSeekBarChangeListener().onStopTrackingTouch(settings.flashSpeedBar);
        assertEquals(9, preferences.getInt("seekbar", 0));
        boolean sawOn = false;
        boolean sawOff = false;
        // Up to 50 samples 10 ms apart must see the torch both lit and dark while the preview runs
        // on its own thread.
        for (int i = 0; i < 50 && !(sawOn && sawOff); i++) {
            boolean torch = shadowOf(cameraManager).getTorchMode("0");
            sawOn |= torch;
            sawOff |= !torch;
            Thread.sleep(10);
        }
        assertTrue("the preview does not flash", sawOn && sawOff);

        // The 3 s stop fires only when the main looper is advanced. The flash thread then gets 200
        // ms to leave the torch off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(settings.flashPreviewStopped);
        Thread.sleep(200);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void leavingShowsTheLoadedInterstitialThenFinishes() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The interstitial is already loaded right after setup(), with nothing to wait for.
        assertNotNull(settings.interstitialAd);
        settings.onBackPressed();
        // Back shows the ad and clears the field. Detection stays enabled and the activity still
        // finishes.
        assertNull(settings.interstitialAd);
        assertTrue(AppUtils.isDetectionEnabled(settings));
        assertTrue(settings.isFinishing());

        SettingActivity withoutAd = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no ad loaded, the back button finishes the activity directly.
        withoutAd.interstitialAd = null;
        withoutAd.findViewById(R.id.backButton).performClick();
        assertTrue(withoutAd.isFinishing());
    }
}
