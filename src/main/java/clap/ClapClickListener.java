/*
 * Serves two main-screen buttons by mode: one starts SettingActivity, and the other ends a
 * sounding alarm. It does that through the static player, vibrator and flash flag that
 * ClapActivity keeps, then turns the torch off through the activity itself.
 */
package clap;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import quality.clapwith.phone.finder.apps.labs.ClapActivity;
import quality.clapwith.phone.finder.apps.labs.SettingActivity;

/**
 * Mode 0 opens the settings screen; any other mode stops the alarm: song, vibration, flashing and
 * torch.
 */
public final class ClapClickListener implements View.OnClickListener {
    public final ClapActivity activity;
    public final int mode;

    public ClapClickListener(ClapActivity clapActivity, int mode) {
        this.mode = mode;
        this.activity = clapActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
                return;
            default:
                MediaPlayer mediaPlayer = ClapActivity.mediaPlayer;
                // stop runs only while playing, so an idle or already stopped player is not
                // touched.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // A null vibrator is skipped; cancel cuts the alarm's vibration short.
                if (ClapActivity.vibrator != null) {
                    ClapActivity.vibrator.cancel();
                }
                // The flash loop ends with the torch off once it sees the stop flag.
                ClapActivity.flashStopped = true;
                // Turning the torch off here as well puts it out at once, instead of after the
                // flash loop's next pause.
                this.activity.setTorch(false);
                return;
        }
    }
}
