/*
 * Sends the user to the system page where this app may be allowed to draw over other apps, marks
 * that a request is pending, and closes the dialog.
 */
package clap;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import quality.clapwith.phone.finder.apps.labs.ClapActivity;

/**
 * Mode 0 opens the overlay permission page for this app; ClapActivity.onResume checks the answer.
 */
public final class OverlayDialogClickListener implements View.OnClickListener {
    public final ClapActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    public OverlayDialogClickListener(ClapActivity clapActivity, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = clapActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + this.activity.getPackageName())));
        // Set right after startActivity returns, before this screen pauses, so the flag is in
        // place when onResume runs on the way back.
        this.activity.overlayRequested = true;
        this.dialog.dismiss();
    }
}
