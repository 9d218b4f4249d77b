/*
 * Binds each control to a SettingsClickListener or SeekBarListener by mode and restores each
 * control's state from the shared preferences. It also owns the torch preview used while the speed
 * bar moves. The preview state is shared between the UI thread and a background DelayedAction
 * loop: applyFlashlightPreview starts the loop and DelayedAction mode 6 stops it. Without a camera
 * the camera fields stay null, and setFlashPreview then does nothing.
 */
package quality.clapwith.phone.finder.apps.labs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clap.support.SeekBarListener;
import app.clap.support.SettingAdLoadCallback;
import app.clap.support.SettingsClickListener;
import util.AppUtils;
import util.DelayedAction;

/**
 * Settings screen: vibration, flashlight and its speed, the alarm's sound, clap sensitivity and the
 * privacy policy, all kept in the "save" preferences that ClapActivity reads. Leaving it shows the
 * interstitial loaded on open.
 */
public class SettingActivity extends AppCompatActivity {
    public g1.a_2 interstitialAd;
    public MediaPlayer mediaPlayer;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public TextView vibrateButton;
    public TextView flashlightButton;
    public TextView flashlightOptionLabel;
    public TextView flashlightOptionValue;
    public LinearLayout flashlightOptionLayout;
    public SeekBar flashSpeedBar;
    public boolean flashPreviewRunning;
    /**
     * Volatile because the preview loop reads it on its own thread while other code writes it;
     * without that the loop might never see the stop.
     */
    public volatile boolean flashPreviewStopped;
    public CameraManager cameraManager;
    /**
     * First id in the camera list, or null when there is no camera or the list could not be read.
     */
    public String cameraId;

    /**
     * Flashes the torch at the speed bar's speed on a thread of its own, until flashPreviewStopped
     * or for 3 s.
     */
    public static void applyFlashlightPreview(SettingActivity settingActivity) {
        // Cleared before the thread starts, so a stop left over from the last preview does not end
        // this one at once.
        settingActivity.flashPreviewStopped = false;
        // The loop reads flashSpeedBar once at start: at progress 4 it flashes 100 ms on and 100
        // ms off, about 15 times in 3 s.
        new Thread(new DelayedAction(settingActivity, 7)).start();
    }

    public final void setFlashPreview(boolean enabled) {
        // setTorchMode exists from API 23 on; below that, or without a camera, the call is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cameraManager != null && cameraId != null) {
            try {
                cameraManager.setTorchMode(cameraId, enabled);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        preferences = getSharedPreferences("save", Context.MODE_PRIVATE);
        editor = preferences.edit();
        vibrateButton = findViewById(R.id.vibrateButton);
        flashlightButton = findViewById(R.id.flashlightButton);
        flashlightOptionLabel = findViewById(R.id.flashlightOptionLabel);
        flashlightOptionValue = findViewById(R.id.flashlightOptionValue);
        flashlightOptionLayout = findViewById(R.id.flashlightOptionLayout);
        flashSpeedBar = findViewById(R.id.flashSpeedBar);
        SeekBar sensitivityBar = findViewById(R.id.sensitivityBar);
        findViewById(R.id.backButton).setOnClickListener(new SettingsClickListener(this, 0));
        vibrateButton.setOnClickListener(new SettingsClickListener(this, 1));
        flashlightButton.setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.soundRow).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.privacyRow).setOnClickListener(view -> startActivity(new Intent(this, PolicyActivity.class)));
        sensitivityBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        flashSpeedBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        // Missing keys default to off, so a fresh install starts with vibration and flashlight
        // disabled.
        vibrateButton.setSelected(preferences.getBoolean("vibrate_value", false));
        flashlightButton.setSelected(preferences.getBoolean("flashlight_value", false));
        if (!flashlightButton.isSelected()) {
            // The label and value keep their space as INVISIBLE, while the option layout is GONE
            // and collapses.
            flashlightOptionLabel.setVisibility(View.INVISIBLE);
            flashlightOptionValue.setVisibility(View.INVISIBLE);
            flashlightOptionLayout.setVisibility(View.GONE);
        }
        // The bar listeners are attached above, so these setProgress calls reach them whenever the
        // stored value differs from the bar's current one; sensitivity defaults to 8 and speed to
        // 0.
        flashSpeedBar.setProgress(preferences.getInt("seekbar", 0));
        sensitivityBar.setProgress(preferences.getInt("sensitivity", 8));
        if (getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            try {
                cameraId = cameraManager.getCameraIdList()[0];
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        g1.a_2.load(this, new SettingAdLoadCallback(this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onBackPressed() {
        if (interstitialAd == null) {
            finish();
            return;
        }
        // AdEventForwarder mode 0 finishes this screen when the ad closes.
        AppUtils.setAdShowing(this, true);
        // The flag is raised before show, so detection is off for the whole time the ad covers the
        // screen.
        interstitialAd.show(this);
    }
}
