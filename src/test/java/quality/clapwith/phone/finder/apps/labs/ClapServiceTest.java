/*
 * Tests clap handling end to end. A replaced audio source feeds the recorder, and the detector's
 * worker thread decides on claps. ClapActivity.onClapDetected then starts the media player, the
 * vibrator and a flash thread that toggles camera 0's torch. mediaPlayer, flashThread,
 * flashStopped and vibrator are statics on ClapActivity that outlive a test, so setUp resets them
 * and tearDown raises flashStopped. Clearing the detector's workerThread is how these tests end a
 * detector loop. Detection runs on real background threads, so several checks poll with sleeps
 * instead of reading once.
 */
package quality.clapwith.phone.finder.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import app.clap.support.ClapDetectorThread;

/**
 * The listening service, clap detection and the alarm, through the main screen as the app joins
 * them. The recorder is fed by a source that plays silence or, while {@link #clapping}, a clap.
 */
@RunWith(RobolectricTestRunner.class)
public class ClapServiceTest {
    /**
     * Set by the test thread and read on the recorder's reading thread, hence volatile. While it
     * is true, every read returns the clap burst instead of silence.
     */
    private volatile boolean clapping;
    private Application app;
    private ClapActivity activity;

    /**
     * A sharp broadband burst: a 5 kHz square wave, loud, over one 1024-sample block. Its samples'
     * low bytes (0x9C) have their top bit set.
     */
    private static void fillClap(byte[] data, int offset, int size) {
        // size counts bytes, and each byte pair holds one little-endian 16-bit sample, low byte
        // first. i / 2 is the sample index, and index*10000/44100 changes parity about every 4.41
        // samples. So samples 0 to 4 are 16028, 5 to 8 are -15972 and 9 to 13 are 16028 again. An
        // odd last byte is left as the caller filled it.
        for (int i = 0; i + 1 < size; i += 2) {
            short sample = (short) ((i / 2 * 5000 * 2 / 44100) % 2 == 0 ? 16028 : -15972);
            data[offset + i] = (byte) sample;
            data[offset + i + 1] = (byte) (sample >> 8);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Replaces the input of every AudioRecord read. Each read zeroes the requested range
        // first, so only the clap path writes non-zero bytes. It sleeps 10 ms to pace the detector
        // instead of spinning, and always reports the full size as read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                java.util.Arrays.fill(data, offset, offset + size, (byte) 0);
                if (clapping) {
                    fillClap(data, offset, size);
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
        // Every media source reports 3000 ms and prepares with no delay. That is why idling the
        // looper for 4 s reaches the song's end in stopButtonAndSongEndEndTheAlarm.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The flash code needs a camera feature and a camera with id "0". torch() reads that
        // camera's torch mode back.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Granting overlay drawing up front lets the service toggle skip the overlay dialog
        // covered in MainDialogsTest.
        ShadowSettings.setCanDrawOverlays(true);
        // These statics persist between tests in one JVM. Each test therefore starts with no
        // player, no flash thread and the flash loop told to stop.
        ClapActivity.mediaPlayer = null;
        ClapActivity.flashThread = null;
        ClapActivity.flashStopped = true;
        activity = Robolectric.buildActivity(ClapActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ClapActivity.flashStopped = true;
        if (activity.clapDetector != null) {
            // Clearing workerThread ends a detector loop that is still reading, the same way
            // aClapStopsCountingOnceItLeavesTheWindow ends run().
            activity.clapDetector.workerThread = null;
        }
    }

    private boolean torch() {
        return shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0");
    }

    @Test
    public void toggleAsksForTheMicrophoneThenTurnsTheServiceOnAndOff() throws Exception {
        activity.serviceButton.performClick();
        // Without RECORD_AUDIO the click only asks for it, with request code 29, and leaves the
        // button unselected.
        assertEquals(29, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.serviceButton.isSelected());

        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        activity.serviceButton.performClick();
        assertTrue(activity.serviceButton.isSelected());
        assertEquals("Service On", activity.statusTitle.getText().toString());
        assertEquals("Your service is activated", activity.statusSubtitle.getText().toString());
        // The on/off state lives in "value" of the "save" preferences. Each check passes the
        // opposite of the expected value as the default, so a missing key also fails.
        assertTrue(app.getSharedPreferences("save", Context.MODE_PRIVATE).getBoolean("value", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // Kept in a local because switching off drops clapDetector, and the thread is still needed
        // to check that it ends.
        Thread worker = activity.clapDetector.workerThread;
        assertTrue(worker.isAlive());

        // Robolectric only records the start, so the service is built by hand. Running
        // startCommand with flags 0 and startId 1 makes it post its foreground notification.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(3, shadowOf(service.get()).getLastForegroundNotificationId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("service", notification.category);
        assertEquals(2131689472, notification.getSmallIcon().getResId());
        assertEquals(app.getPackageName(), notification.getChannelId());

        activity.serviceButton.performClick();
        assertFalse(activity.serviceButton.isSelected());
        assertEquals("Service Off", activity.statusTitle.getText().toString());
        assertEquals("Your service is deactivated", activity.statusSubtitle.getText().toString());
        assertFalse(app.getSharedPreferences("save", Context.MODE_PRIVATE).getBoolean("value", true));
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(activity.clapDetector);
        // join waits at most 2 s and does not fail by itself; the isAlive check after it does.
        worker.join(2000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void aClapRingsTheAlarmAndSilenceDoesNot() throws Exception {
        app.getSharedPreferences("save", Context.MODE_PRIVATE).edit()
                .putBoolean("vibrate_value", true).putBoolean("flashlight_value", true).putInt("seekbar", 9).commit();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        activity.serviceButton.performClick();

        // Half a second of silent reads, about 50 at 10 ms each, must leave the player unset.
        Thread.sleep(500);
        assertNull("silence rang the alarm", ClapActivity.mediaPlayer);

        clapping = true;
        // The flash loop's thread starts last in onClapDetected.
        for (int i = 0; i < 300 && ClapActivity.flashThread == null; i++) {
            Thread.sleep(50);
        }
        clapping = false;
        // With no sound chosen yet, the alarm plays song 1.
        assertTrue(ClapActivity.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/2131820545"),
                shadowOf(ClapActivity.mediaPlayer).getDataSource());
        assertTrue(shadowOf(ClapActivity.vibrator).isVibrating());
        boolean sawOn = false;
        boolean sawOff = false;
        // Up to 50 samples 10 ms apart, about half a second. The torch must be seen both lit and
        // dark in that span, so a slower flash fails.
        for (int i = 0; i < 50 && !(sawOn && sawOff); i++) {
            sawOn |= torch();
            sawOff |= !torch();
            Thread.sleep(10);
        }
        assertTrue("the torch does not flash", sawOn && sawOff);
    }

    @Test
    public void aClapStopsCountingOnceItLeavesTheWindow() throws Exception {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        activity.serviceButton.performClick();
        ClapDetectorThread detector = activity.clapDetector;
        Thread worker = detector.workerThread;
        // The worker started by the click is stopped first. run() is then called directly on the
        // test thread, so its effects can be checked without polling.
        detector.workerThread = null;
        worker.join(2000);
        // The window holds one block and two claps are asked for: two claps in a row never count
        // as two, and a loud block under the amplitude threshold drops the last one.
        int[] reads = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Reads 1 and 2 return claps. Every later read returns a block of ones and clears
                // workerThread.
                if (++reads[0] < 3) {
                    fillClap(data, offset, size);
                } else {
                    // Samples of 257 pass the silence gate; their bytes' RMS is 1.
                    java.util.Arrays.fill(data, offset, offset + size, (byte) 1);
                    detector.workerThread = null;
                }
                return size;
            }
        });
        detector.clapThreshold = 2;
        // The test thread claims workerThread before calling run(). The third read clears it, and
        // that is what lets run() return here.
        detector.workerThread = Thread.currentThread();
        detector.run();
        assertNull("the alarm rang", ClapActivity.mediaPlayer);
        // A count of 0, not 1, shows the clap already counted was dropped rather than left short
        // of the threshold.
        assertEquals(0, detector.clapCount);
    }

    @Test
    public void stopButtonAndSongEndEndTheAlarm() throws Exception {
        app.getSharedPreferences("save", Context.MODE_PRIVATE).edit().putBoolean("value", true)
                .putBoolean("vibrate_value", true).putBoolean("flashlight_value", true).commit();
        // Called directly, bypassing detection, with "value" true marking the service as on.
        activity.onClapDetected();
        assertTrue(ClapActivity.mediaPlayer.isPlaying());
        // A single click on the sound button stops the player, the vibration and the flash loop
        // together.
        activity.soundButton.performClick();
        assertFalse(ClapActivity.mediaPlayer.isPlaying());
        assertFalse(shadowOf(ClapActivity.vibrator).isVibrating());
        // The flash thread stops on its own. Joining it before reading the torch avoids racing its
        // last toggle.
        ClapActivity.flashThread.join(2000);
        assertFalse(torch());

        activity.onClapDetected();
        assertTrue(ClapActivity.mediaPlayer.isPlaying());
        // The 3000 ms song from setUp completes within 4 s of looper time. Completion ends the
        // alarm just as the button did.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse(ClapActivity.mediaPlayer.isPlaying());
        ClapActivity.flashThread.join(2000);
        assertFalse(torch());
    }

    @Test
    public void sensitivityBarRebuildsTheRunningDetectorWithItsThreshold() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        activity.serviceButton.performClick();
        // With no sensitivity saved, the bar shows 8, as SettingActivityTest checks. Both values
        // here fit threshold = 56 − sensitivity: 8 gives 48 and 3 gives 53.
        assertEquals(48.0F, activity.clapDetector.amplitudeThreshold, 0);
        Object before = activity.clapDetector;

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SeekBar bar = settings.findViewById(R.id.sensitivityBar);
        // The listener is called directly with fromUser true, as a drag would. idle() then runs
        // whatever the change posted to the main looper before the checks.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, app.getSharedPreferences("save", Context.MODE_PRIVATE).getInt("sensitivity", 0));
        assertNotNull(activity.clapDetector);
        // The detector must be a new object, not the old one with a changed field.
        assertNotSame(before, activity.clapDetector);
        assertEquals(53.0F, activity.clapDetector.amplitudeThreshold, 0);
    }
}
