/*
 * Runs the clap-to-find screen. It shows the service toggle, the status text and an adaptive
 * banner ad, asks for notification and record-audio permissions, and shows an overlay permission
 * dialog when needed. Once the service is on, it records the microphone at 44100 Hz and hands the
 * stream to a ClapDetectorThread, whose classifier and threshold come from the saved sensitivity.
 * onClapDetected wakes the screen and brings this activity forward. If the saved "value" flag is
 * on, it also plays the chosen song, with optional vibration and a flashing torch. Static fields
 * carry player, vibrator and flash state beyond one instance, and the "save" preferences link the
 * toggle, sound choice and sensitivity.
 */
package quality.clapwith.phone.finder.apps.labs;

import flash.TorchConfig;

import common.AudioBuffer;

import clap.AdInitListener;
import clap.ClapCallback;
import clap.ClapClickListener;
import app.clap.support.ClapDetectorThread;
import clap.ClapDialogClickListener;
import clap.DismissClickListener;
import clap.OverlayDialogClickListener;
import clap.SensitivityReceiver;
import clap.ServiceToggleListener;
import clap.SongCompletionListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import b3.c_2;

import com.google.android.gms.ads.MobileAds;

import detection.ClapClassifier;

import wave.WavHeader;

import util.DeferredAction;
import util.DelayedAction;
import util.PermissionUtils;
import util.SystemHelper;

import permission.PermissionTask;

import callback.ErrorHandler;

import result.ResultHandler;

import java.util.LinkedList;

import util.AppUtils;

/**
 * Passes itself to the detector as its clapCallback in startListening.
 */
public class ClapActivity extends AppCompatActivity implements ClapCallback {
    /**
     * Flash state is static so it outlives this instance; onClapDetected copies the saved
     * "seekbar" value here and into torchConfig.level before starting flashThread.
     */
    public static int flashSpeed;
    public static Thread flashThread;
    public static DelayedAction flashTask;
    public static boolean flashStopped;
    /**
     * True from onResume until onDestroy, and also set by onClapDetected when it relaunches the
     * activity; while true, a clap does not start the activity again.
     */
    public static boolean activityActive;
    public static Vibrator vibrator;
    /**
     * Shared across instances; onClapDetected only creates a new player when this is null or not
     * playing, so claps during playback don't restart the song.
     */
    public static MediaPlayer mediaPlayer;
    public ImageView serviceButton;
    public ImageView soundButton;
    public TextView statusTitle;
    public TextView statusSubtitle;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public ImageView settingsButton;
    public AudioBuffer audioBuffer;
    public ClapDetectorThread clapDetector;

    /**
     * Stays null when the device reports no camera feature, which makes setTorch do nothing.
     */
    public CameraManager cameraManager;
    public String cameraId;
    public AdView adView;
    public FrameLayout adContainer;
    public final TorchConfig torchConfig = new TorchConfig(3);
    /**
     * Checked and cleared in onResume on API 34 and later; when set, coming back to the screen
     * either shows the overlay dialog or starts the service.
     */
    public Boolean overlayRequested = false;
    public final SensitivityReceiver sensitivityReceiver = new SensitivityReceiver(this, 0);

    /**
     * Builds a non-cancelable dialog, so only its two buttons close it; the transparent window
     * background lets the inflated layout's own shape show, and the allow button gets
     * ClapDialogClickListener with tag 0.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(2131492978, null);
        builder.setView(dialogView.findViewById(2131296653));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogView);
        dialog.show();
        ImageView allowButton = dialogView.findViewById(2131296620);
        ImageView closeButton = dialogView.findViewById(2131296377);
        allowButton.setOnClickListener(new ClapDialogClickListener(this, dialog, 0));
        closeButton.setOnClickListener(new DismissClickListener(dialog, 0));
    }

    public final void onClapDetected() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Wake locks are taken only while the screen is off, and the 2000 ms timeouts release them
        // on their own, so no release call is needed.
        if (!powerManager.isInteractive()) {
            powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyLock")
                    .acquire(2000);
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
                    .acquire(2000);
        }
        // Relaunches this activity only once until onDestroy clears activityActive; the
        // service-running flag is stored at the same time so the relaunched onCreate shows the
        // service as on.
        if (!activityActive) {
            activityActive = true;
            AppUtils.setServiceRunning(this, true);
            Intent intent = new Intent(this, ClapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TASK only takes effect together with NEW_TASK, so the launch replaces whatever
            // task holds this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Alarm output needs the saved service flag written by startServiceAndListen; while a
        // player exists and is playing, the whole block, including vibration and flash, is
        // skipped.
        if (preferences.getBoolean("value", false) && (mediaPlayer == null || !mediaPlayer.isPlaying())) {
            // Any name other than "Song 2" to "Song 5", including the empty default, falls back to
            // the same resource as "Song 1".
            String sound = preferences.getString("sound", "");
            if (sound.equals("Song 1")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131820545);
            } else if (sound.equals("Song 2")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131820546);
            } else if (sound.equals("Song 3")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131820547);
            } else if (sound.equals("Song 4")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131820548);
            } else if (sound.equals("Song 5")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131820549);
            } else {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), 2131820545);
            }
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new SongCompletionListener(this));
            // Vibration and torch start only inside the playback branch, so they share its guard;
            // below API 26 the device vibrates for a fixed 5000 ms.
            if (preferences.getBoolean("vibrate_value", false)) {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(SystemHelper.createVibrationEffect());
                } else {
                    vibrator.vibrate(5000);
                }
            }
            // The saved "seekbar" value, default 0, becomes the flash speed and torchConfig.level;
            // flashStopped is reset before a fresh DelayedAction thread is started on each alarm.
            if (preferences.getBoolean("flashlight_value", false)) {
                setTorch(true);
                flashStopped = false;
                flashSpeed = preferences.getInt("seekbar", 0);
                torchConfig.level = flashSpeed;
                flashTask = new DelayedAction(this, 5);
                flashThread = new Thread(flashTask);
                flashThread.start();
            }
        }
    }

    /**
     * Does nothing below API 23 or when onCreate found no camera; a CameraAccessException is only
     * logged, leaving the torch as it was.
     */
    public final void setTorch(Boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cameraManager != null && cameraId != null) {
            try {
                cameraManager.setTorchMode(cameraId, enabled);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reuses the permission-denied layout and its button ids but overwrites the message text; the
     * close button's DismissClickListener gets tag 1 instead of 0.
     */
    public final void showOverlayPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(2131492978, null);
        builder.setView(dialogView.findViewById(
                2131296427));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogView);
        dialog.show();
        ImageView allowButton = dialogView.findViewById(2131296620);
        ImageView closeButton = dialogView.findViewById(2131296377);
        TextView messageText = dialogView.findViewById(2131296806);
        messageText.setText("Application require display overlay permission to find phone by clapping over the screen.");
        allowButton.setOnClickListener(new OverlayDialogClickListener(this, dialog, 0));
        closeButton.setOnClickListener(new DismissClickListener(dialog, 1));
    }

    /**
     * Tears down any previous detector and recorder before opening a new one, so the old
     * AudioRecord is stopped and released before another is created.
     */
    public final void startListening() {
        try {
            // The old detector is detached by dropping its workerThread and clapCallback. On the first
            // call the fields are null and the exception is swallowed.
            ClapDetectorThread oldDetector = clapDetector;
            oldDetector.workerThread = null;
            oldDetector.clapCallback = null;
            clapDetector = null;
        } catch (Exception ignored) {
        }
        // The outer catch covers the first call, when audioBuffer is null; stop or release
        // failures are only logged, and the field is still cleared.
        try {
            AudioBuffer oldBuffer = audioBuffer;
            try {
                ((AudioRecord) oldBuffer.source).stop();
                ((AudioRecord) oldBuffer.source).release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioBuffer = null;
        } catch (Exception ignored) {
        }
        AudioBuffer newBuffer = new AudioBuffer(8, false);
        newBuffer.data = new byte[2048];
        // Records 44100 Hz mono 16-bit PCM with the platform's minimum buffer size; the
        // AudioBuffer's own 2048-byte array is set separately.
        int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        newBuffer.source = record;
        audioBuffer = newBuffer;
        // A failure to start recording is only logged; the detector below is still built and
        // started.
        try {
            record.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioBuffer detectorBuffer = audioBuffer;
        ClapDetectorThread detector = new ClapDetectorThread();
        detector.recentResults = new LinkedList<>();
        detector.amplitudeThreshold = 20000.0F;
        detector.context = this;
        detector.audioBuffer = detectorBuffer;
        int sensitivity = getSharedPreferences("save", Context.MODE_PRIVATE).getInt("sensitivity", 8);
        AudioRecord recorder = (AudioRecord) detectorBuffer.source;
        // For this recorder the checks yield 16 bits and 1 channel, since it was opened with
        // 16-bit PCM and the mono configuration.
        int bitsPerSample = recorder.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT ? 16 : 8;
        int channels = recorder.getChannelConfiguration() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        // WAV header describing the recorder's format, rescaled to its sample rate
        WavHeader header = new WavHeader();
        header.chunkSize = 36L;
        header.sampleRate = 8000L;
        header.byteRate = 16000L;
        header.dataSize = 0L;
        header.channels = channels;
        header.bitsPerSample = bitsPerSample;
        // Worked through: dataSize is 0, so resampledSize = 0 * 44100 / 8000 = 0, and with 16 bits
        // the even-width padding check finds 0 already even. The header ends with sampleRate
        // 44100, byteRate 44100 * 16 / 8 = 88200, chunkSize 36 and dataSize 0.
        int sampleRate = recorder.getSampleRate();
        long dataSize = header.dataSize;
        long newSampleRate = sampleRate;
        int resampledSize = (int) (dataSize * newSampleRate / header.sampleRate);
        int bits = header.bitsPerSample;
        // Pads an odd data size by one byte when the sample width in bytes is even.
        if (bits / 8 % 2 == 0 && resampledSize % 2 != 0) {
            resampledSize++;
        }
        header.sampleRate = newSampleRate;
        header.byteRate = sampleRate * bits / 8;
        header.chunkSize = resampledSize + 36;
        header.dataSize = resampledSize;
        ClapClassifier classifier = new ClapClassifier();
        // Only a mono header configures the classifier; otherwise an error is printed and the
        // classifier keeps whatever defaults it has.
        if (header.channels == 1) {
            classifier.waveHeader = header;
            classifier.minFrequency = 1000.0;
            classifier.maxFrequency = Double.MAX_VALUE;
            classifier.minIntensity = 10000.0;
            classifier.maxIntensity = 100000.0;
            classifier.maxStandardDeviation = 0.05F;
            classifier.highPass = 100;
            classifier.lowPass = 10000;
            classifier.minZeroCross = 100;
            classifier.maxZeroCross = 500;
            classifier.robustCount = 4;
        } else {
            System.err.println("DetectionAPI supports mono Wav only");
        }
        detector.clapClassifier = classifier;
        // Sensitivity from the "save" preferences defaults to 8. A value of 8 or more gives
        // threshold 48, 7 gives 50, and anything lower gives 53, while both branches use
        // windowSize 1 and clapThreshold 1. The result replaces the 20000 set when the detector
        // was built.
        float threshold;
        if (sensitivity >= 8) {
            detector.windowSize = 1;
            detector.clapThreshold = 1;
            threshold = 48.0F;
        } else {
            detector.windowSize = 1;
            detector.clapThreshold = 1;
            threshold = sensitivity >= 7 ? 50.0F : 53.0F;
        }
        detector.amplitudeThreshold = threshold;
        // The state is reset and the callback attached before start(), so the running thread sees
        // the reset state and can report to this activity from its first read.
        detector.resetState();
        clapDetector = detector;
        detector.clapCallback = this;
        detector.start();
    }

    /**
     * Starts ForegroundService before opening the microphone, then marks the toggle on and
     * persists "value" = true, the flag that onClapDetected and onCreate read.
     */
    public final void startServiceAndListen() {
        startService(new Intent(ClapActivity.this, ForegroundService.class));
        startListening();
        serviceButton.setSelected(true);
        statusTitle.setText("Service On");
        statusSubtitle.setText("Your service is activated");
        preferencesEditor.putBoolean("value", true);
        preferencesEditor.apply();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 5566) {
            String[] permissions = {"android.permission.RECORD_AUDIO"};
            DeferredAction permissionRequest = new DeferredAction(29);
            permissionRequest.activity = this;
            PermissionTask task = permissionRequest.forPermissions(permissions);
            task.resultHandler = new ResultHandler(6);
            task.request(new ErrorHandler(6));
        }
    }

    @SuppressLint("MissingSuperCall")
    @SuppressWarnings("deprecation")
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ClapActivity.this);
        @SuppressLint("InflateParams") View dialogView = ClapActivity.this.getLayoutInflater().inflate(2131492916, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancelButton = dialogView.findViewById(2131296774);
        TextView exitButton = dialogView.findViewById(2131296776);
        TextView rateButton = dialogView.findViewById(2131296775);
        exitButton.setOnClickListener(new ClapDialogClickListener(this, dialog, 1));
        cancelButton.setOnClickListener(new DismissClickListener(dialog, 2));
        rateButton.setOnClickListener(new ClapDialogClickListener(this, dialog, 2));
        dialog.show();
        // Sized after show(): the full screen width minus 90 pixels, by 400 pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        dialog.getWindow().setLayout(displayMetrics.widthPixels - 90, 400);
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492892);
        MobileAds.a(this, new AdInitListener());
        adContainer = findViewById(2131296333);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(AppUtils.bannerAdUnitId);
        adContainer.addView(this.adView);
        c_2 requestBuilder = new c_2(21);
        AdRequest adRequest = new AdRequest(requestBuilder);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Banner width in dp is the window width in pixels divided by density, truncated; for
        // example, 1080 px at density 3.0 gives 360.
        int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.i;
        H1.e adFormat = f1.d_2.b;
        // Anchored adaptive banner size for the current screen width
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        int heightDp;
        DisplayMetrics resourceMetrics;
        // Screen height in dp caps the banner; if resources, metrics or configuration are missing,
        // heightDp becomes -1 and the fallback branch picks the size.
        if (resources != null && (resourceMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            heightDp = Math.round(resourceMetrics.heightPixels / resourceMetrics.density);
        } else {
            heightDp = -1;
        }
        AdSize bannerSize;
        if (heightDp == -1) {
            bannerSize = AdSize.k;
        } else {
            // The cap is 15% of screen height, at most 90 dp, and the final height is at least 50
            // dp. For a 360 x 640 dp screen the cap is min(90, 96) = 90, and 360 takes the last
            // branch: round(360 / 320 * 50) = 56, so the banner is 360 x 56. At 700 dp wide on a
            // 400 dp tall screen, round(700 / 728 * 90) = 87 is cut to the cap of 60.
            int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
            int bannerHeight;
            if (widthDp > 655) {
                bannerHeight = Math.round(widthDp / 728.0F * 90.0F);
            } else if (widthDp > 632) {
                bannerHeight = 81;
            } else if (widthDp > 526) {
                bannerHeight = Math.round(widthDp / 468.0F * 60.0F);
            } else if (widthDp > 432) {
                bannerHeight = 68;
            } else {
                bannerHeight = Math.round(widthDp / 320.0F * 50.0F);
            }
            int height = Math.max(Math.min(bannerHeight, maxHeight), 50);
            bannerSize = new AdSize(widthDp, height);
        }
        bannerSize.d = true;
        this.adView.setAdSize(bannerSize);
        this.adView.loadAd(adRequest);
        serviceButton = findViewById(2131296804);
        statusTitle = findViewById(2131296805);
        statusSubtitle = findViewById(2131296814);
        settingsButton = findViewById(2131296702);
        soundButton = findViewById(2131296497);
        settingsButton.setOnClickListener(new ClapClickListener(this, 0));
        soundButton.setOnClickListener(new ClapClickListener(this, 1));
        preferencesEditor = getSharedPreferences("save", Context.MODE_PRIVATE).edit();
        // Only the first camera id is used for the torch; without a camera feature both camera
        // fields stay null.
        if (getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            try {
                cameraId = cameraManager.getCameraIdList()[0];
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        serviceButton.setOnClickListener(new ServiceToggleListener(this, 0));
        // On API 33 and later the notification permission is requested with code 112; the answer
        // arrives in onRequestPermissionsResult, which then asks for RECORD_AUDIO if it was
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasNotificationPermission(this)) {
            try {
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.POST_NOTIFICATIONS"}, 112);
            } catch (Exception ignored) {
            }
        }
        preferences = getSharedPreferences("save", Context.MODE_PRIVATE);
        preferencesEditor = this.getSharedPreferences(
                "save",
                Context.MODE_PRIVATE
        ).edit();
        // The toggle's selected state mirrors the saved "value" flag, while the status text below
        // follows AppUtils.isServiceRunning, so the two can differ.
        serviceButton.setSelected(preferences.getBoolean("value", false));
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // Sensitivity changes broadcast locally with this action are delivered to
        // sensitivityReceiver.
        broadcastManager.registerReceiver(sensitivityReceiver, new IntentFilter("com.example.ACTION_SENSITIVITY_CHANGED"));
        if (AppUtils.isServiceRunning(this)) {
            statusTitle.setText("Service On");
            statusSubtitle.setText("Your service is activated");
            return;
        }
        // When the service isn't running, the stored flag is reset to false before the off state
        // is shown.
        AppUtils.setServiceRunning(this, false);
        statusTitle.setText("Service Off");
        statusSubtitle.setText("Your service is deactivated");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.a();
        }
        // Turning the torch off and clearing activityActive leaves no torch lit and lets the next
        // clap relaunch the activity.
        setTorch(false);
        activityActive = false;
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks each requested permission in turn; the break ends the loop after the first
        // denied-permission dialog, so it appears at most once per result.
        for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            // Any granted permission, notification included, leads to a record-audio request.
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
                DeferredAction permissionRequest = new DeferredAction(29);
                permissionRequest.activity = this;
                PermissionTask task = permissionRequest.forPermissions(audioPermissions);
                task.resultHandler = new ResultHandler(6);
                task.request(new ErrorHandler(6));
            }
            // The dialog appears when no rationale should be shown, or whenever record-audio is
            // denied.
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permission);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!shouldShowRequestPermissionRationale || "android.permission.RECORD_AUDIO".equals(permission)) {
                        showPermissionDeniedDialog();
                        break;
                    }
                } else if (!shouldShowRequestPermissionRationale || "android.permission.RECORD_AUDIO".equals(permission)) {
                    showPermissionDeniedDialog();
                    break;
                }
            }
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
        // Marks the activity as shown, so onClapDetected won't start it again until onDestroy
        // clears the flag.
        activityActive = true;
        // overlayRequested is consumed once here on API 34 and later: with overlay permission the
        // service starts, otherwise the overlay dialog is shown. Below API 34 the flag stays set
        // and nothing happens.
        if (this.overlayRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.overlayRequested = false;
            if (!Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
            } else {
                startServiceAndListen();
            }
        }
    }
}
