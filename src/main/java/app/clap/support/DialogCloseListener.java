/*
 * Stops the settings screen's sound preview through parent.activity's player, if it is playing,
 * and then closes the picker, so no preview keeps sounding once the dialog is gone.
 */
package app.clap.support;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Mode 1 closes the sound picker without saving, after stopping any preview.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final SettingsClickListener parent;
    public final AlertDialog dialog;
    public final int mode;

    public DialogCloseListener(SettingsClickListener settingsClickListener, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.parent = settingsClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer = this.parent.activity.mediaPlayer;
        // stop runs only while the player is playing, so a player that never started or is paused
        // is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        this.dialog.dismiss();
    }
}
