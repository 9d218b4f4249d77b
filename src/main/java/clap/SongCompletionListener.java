/*
 * When playback reaches the end, raises the shared stop flag so the alarm's flash loop exits, and
 * puts the torch out straight away.
 */
package clap;

import android.media.MediaPlayer;

import quality.clapwith.phone.finder.apps.labs.ClapActivity;

/**
 * When the alarm's song ends, the flashing stops and the torch goes off.
 */
public final class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ClapActivity activity;

    public SongCompletionListener(ClapActivity clapActivity) {
        this.activity = clapActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ClapActivity.flashStopped = true;
        this.activity.setTorch(false);
    }
}
