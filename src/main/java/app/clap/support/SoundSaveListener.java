/*
 * Persists the picker dialog's choice: it writes the shared slot under "sound", stops the
 * activity's preview player if it is playing, and dismisses the dialog.
 */
package app.clap.support;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SoundSaveListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SettingsClickListener parent;
    public final String[] songNames;

    public SoundSaveListener(SettingsClickListener settingsClickListener, String[] songNames, AlertDialog dialog) {
        this.parent = settingsClickListener;
        this.songNames = songNames;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.parent.activity.editor.putString("sound", this.songNames[0]);
        this.parent.activity.editor.apply();
        // The player is only stopped here, not released; its reference stays on the activity.
        MediaPlayer mediaPlayer = this.parent.activity.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.parent.activity.mediaPlayer.stop();
        }
        this.dialog.dismiss();
    }
}
