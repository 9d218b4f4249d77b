/*
 * Covers ClapActivity's dialogs and the intents their buttons fire. These are the exit dialog on
 * back, the microphone-denied dialog with its route to the app settings page, and the overlay
 * dialog that is checked again on resume. Each dialog is fetched with
 * ShadowDialog.getLatestDialog() right after the action that opens it. Its buttons are found by
 * raw view ids, which must match the layout of the dialog open at that moment. Started activities
 * are read from the shadow's queue, and each read removes one.
 */
package quality.clapwith.phone.finder.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {
    private static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    @Test
    public void exitDialogCancelsRatesOrExits() {
        ClapActivity activity = Robolectric.buildActivity(ClapActivity.class).setup().get();
        // Back does not finish at once; it opens the exit dialog, and this first button only
        // dismisses it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(2131296774).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // This button opens the store page through a market: URI built from the package name, and
        // closes the dialog.
        dialog.findViewById(2131296775).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        // The third button leaves the app, so the activity is finishing.
        ShadowDialog.getLatestDialog().findViewById(2131296776).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedMicrophoneOpensTheAppSettingsAndAsksAgainOnReturn() {
        // Any grant, the notification one included, asks for the microphone.
        ClapActivity granted = Robolectric.buildActivity(ClapActivity.class).setup().get();
        // 0 is PackageManager.PERMISSION_GRANTED. The request code 112 is not the microphone's 29,
        // yet the microphone is still requested next.
        granted.onRequestPermissionsResult(112, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        assertEquals(RECORD_AUDIO, shadowOf(granted).getLastRequestedPermission().requestedPermissions[0]);

        // A second activity keeps its recorded requests apart from those of the first.
        ClapActivity activity = Robolectric.buildActivity(ClapActivity.class).setup().get();

        // -1 is PERMISSION_DENIED. Each denial opens the dialog anew, so it is dismissed once here
        // and then answered the other way below.
        activity.onRequestPermissionsResult(29, new String[]{RECORD_AUDIO}, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(2131296377).performClick();
        assertFalse(dialog.isShowing());

        activity.onRequestPermissionsResult(29, new String[]{RECORD_AUDIO}, new int[]{-1});
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(2131296620).performClick();
        // The settings page is opened for a result with request code 5566. Returning with that
        // code asks for the microphone again even with result 0, which is RESULT_CANCELED.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5566, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        assertFalse(dialog.isShowing());

        activity.onActivityResult(5566, 0, null);
        assertEquals(RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void overlayDialogOpensItsPageAndResumeTurnsTheServiceOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        // The microphone is granted but overlay drawing is not, so the toggle stops at the overlay
        // dialog instead of turning the service on.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<ClapActivity> controller = Robolectric.buildActivity(ClapActivity.class).setup();
        ClapActivity activity = controller.get();
        activity.serviceButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the word "overlay" is matched, so the rest of the message can change without
        // breaking the test.
        assertTrue(((TextView) dialog.findViewById(2131296806)).getText().toString().contains("overlay"));
        dialog.findViewById(2131296377).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.serviceButton.isSelected());

        activity.serviceButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(2131296620).performClick();
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + activity.getPackageName(), overlay.getDataString());
        // The flag is set when the overlay page is opened; the resumes below then check the
        // permission again.
        assertTrue(activity.overlayRequested);
        assertFalse(dialog.isShowing());

        // Back without the permission: the dialog again.
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.serviceButton.isSelected());
        // Sends the user to the overlay page once more before the permission is granted.
        ShadowDialog.getLatestDialog().findViewById(2131296620).performClick();

        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertTrue(activity.serviceButton.isSelected());
        assertEquals("Service On", activity.statusTitle.getText().toString());
        // Switches the service off again, so this test leaves it stopped.
        activity.serviceButton.performClick();
    }
}
