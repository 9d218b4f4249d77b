/*
 * Handles the buttons of ClapActivity's dialogs by mode, and each one leads away from the dialog:
 * to the system's app details page, out of the app entirely, or to a store page built from the
 * package name. Every branch dismisses the dialog it was given.
 */
package clap;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import quality.clapwith.phone.finder.apps.labs.ClapActivity;

/**
 * Mode 0 opens this app's system settings page for request 5566, mode 1 exits the app, and any
 * other mode opens this app's page in the store. Each closes its dialog.
 */
public final class ClapDialogClickListener implements View.OnClickListener {
    public final ClapActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    public ClapDialogClickListener(ClapActivity clapActivity, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = clapActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Read once, it names this app both in the settings Uri and in the store query.
        String packageName = this.activity.getPackageName();
        switch (this.mode) {
            case 0:
                // onActivityResult asks for record audio again when this request returns.
                this.activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)), 5566);
                this.dialog.dismiss();
                return;
            case 1:
                // The dialog goes first, so it is not left attached to an activity that
                // finishAffinity is tearing down.
                this.dialog.dismiss();
                this.activity.finishAffinity();
                return;
            default:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                this.dialog.dismiss();
                return;
        }
    }
}
