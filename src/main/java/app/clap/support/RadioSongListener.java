/*
 * Each instance serves one of five song buttons, chosen by mode, and all five instances share the
 * songNames slot and the settings activity's mediaPlayer. On any change it first stops a playing
 * preview. When its expected button is checked, it records the song name, unchecks the other four,
 * and replaces the player with a new one that it starts. When its button is unchecked, it only
 * unchecks its own button. Unchecking the others runs their listeners with isChecked false before
 * the new player exists, so their stop calls reach only the old player.
 */
package app.clap.support;

import android.media.MediaPlayer;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import quality.clapwith.phone.finder.apps.labs.SettingActivity;

/**
 * Keeps five separate RadioButtons mutually exclusive and plays a preview of the chosen sound. The
 * other four buttons are otherButton1 to otherButton4, and ownButton is this listener's own.
 */
public final class RadioSongListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton otherButton1;
    public final RadioButton otherButton2;
    public final RadioButton otherButton3;
    public final RadioButton otherButton4;
    public final RadioButton ownButton;
    public final SettingsClickListener parent;
    /**
     * One-element array shared with the other four listeners and with SoundSaveListener; slot 0
     * holds the last chosen name, which is read when the dialog's save button is pressed.
     */
    public final String[] songNames;
    /**
     * Values 0 to 3 select the first four cases; every other value selects the default case, the
     * fifth song.
     */
    public final int mode;

    public RadioSongListener(SettingsClickListener settingsClickListener, String[] songNames, RadioButton otherButton1, RadioButton otherButton2, RadioButton otherButton3, RadioButton otherButton4, RadioButton ownButton, int mode) {
        this.mode = mode;
        this.parent = settingsClickListener;
        this.songNames = songNames;
        this.otherButton1 = otherButton1;
        this.otherButton2 = otherButton2;
        this.otherButton3 = otherButton3;
        this.otherButton4 = otherButton4;
        this.ownButton = ownButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                MediaPlayer mediaPlayer = this.parent.activity.mediaPlayer;
                // stop() is called only while playing, so a player that is already stopped, or was
                // never created, is left alone.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    this.parent.activity.mediaPlayer.stop();
                }
                if (isChecked) {
                    // A check event from any other button only stops playback; nothing is recorded
                    // or played.
                    if (compoundButton.getId() == 2131296721) {
                        this.songNames[0] = "Song 1";
                        // setChecked(false) on a button that is already unchecked changes nothing
                        // and fires no callback, so normally only the previously chosen button
                        // reacts: it stops playback and unchecks itself.
                        this.otherButton1.setChecked(false);
                        this.otherButton2.setChecked(false);
                        this.otherButton3.setChecked(false);
                        this.otherButton4.setChecked(false);

                        SettingActivity settingActivity = this.parent.activity;
                        // The old player is released before its reference is overwritten;
                        // otherwise it would stay allocated with nothing left to release it.
                        if (settingActivity.mediaPlayer != null) {
                            settingActivity.mediaPlayer.release();
                        }
                        // The new player goes into the activity field, so the next radio listener,
                        // SoundSaveListener, or this listener on its next change can stop it.
                        settingActivity.mediaPlayer = MediaPlayer.create(settingActivity.getApplicationContext(), 2131820545);
                        this.parent.activity.mediaPlayer.start();
                        return;
                    }
                    return;
                }
                // Reached when this button is unchecked, including when another listener unchecks
                // it; the button is already unchecked by then, so this call fires nothing further.
                this.ownButton.setChecked(false);
                return;
            // Cases 1 to 4 repeat case 0 for songs 2 to 5, each with its own expected button id
            // and its own constant passed to MediaPlayer.create.
            case 1:
                MediaPlayer mediaPlayer2 = this.parent.activity.mediaPlayer;
                if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                    this.parent.activity.mediaPlayer.stop();
                }
                if (!isChecked) {
                    this.ownButton.setChecked(false);
                } else if (compoundButton.getId() == 2131296723) {
                    this.songNames[0] = "Song 2";
                    this.otherButton1.setChecked(false);
                    this.otherButton2.setChecked(false);
                    this.otherButton3.setChecked(false);
                    this.otherButton4.setChecked(false);
                    SettingActivity settingActivity2 = this.parent.activity;
                    if (settingActivity2.mediaPlayer != null) {
                        settingActivity2.mediaPlayer.release();
                    }
                    settingActivity2.mediaPlayer = MediaPlayer.create(settingActivity2.getApplicationContext(), 2131820546);
                    this.parent.activity.mediaPlayer.start();
                }
                return;
            case 2:
                MediaPlayer mediaPlayer3 = this.parent.activity.mediaPlayer;
                if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                    this.parent.activity.mediaPlayer.stop();
                }
                if (!isChecked) {
                    this.ownButton.setChecked(false);
                } else if (compoundButton.getId() == 2131296722) {
                    this.songNames[0] = "Song 3";
                    this.otherButton1.setChecked(false);
                    this.otherButton2.setChecked(false);
                    this.otherButton3.setChecked(false);
                    this.otherButton4.setChecked(false);
                    SettingActivity settingActivity3 = this.parent.activity;
                    if (settingActivity3.mediaPlayer != null) {
                        settingActivity3.mediaPlayer.release();
                    }
                    settingActivity3.mediaPlayer = MediaPlayer.create(settingActivity3.getApplicationContext(), 2131820547);
                    this.parent.activity.mediaPlayer.start();
                }
                return;
            case 3:
                MediaPlayer mediaPlayer4 = this.parent.activity.mediaPlayer;
                if (mediaPlayer4 != null && mediaPlayer4.isPlaying()) {
                    this.parent.activity.mediaPlayer.stop();
                }
                if (!isChecked) {
                    this.ownButton.setChecked(false);
                } else if (compoundButton.getId() == 2131296720) {
                    this.songNames[0] = "Song 4";
                    this.otherButton1.setChecked(false);
                    this.otherButton2.setChecked(false);
                    this.otherButton3.setChecked(false);
                    this.otherButton4.setChecked(false);
                    SettingActivity settingActivity4 = this.parent.activity;
                    if (settingActivity4.mediaPlayer != null) {
                        settingActivity4.mediaPlayer.release();
                    }
                    settingActivity4.mediaPlayer = MediaPlayer.create(settingActivity4.getApplicationContext(), 2131820548);
                    this.parent.activity.mediaPlayer.start();
                }
                return;
            default:
                MediaPlayer mediaPlayer5 = this.parent.activity.mediaPlayer;
                if (mediaPlayer5 != null && mediaPlayer5.isPlaying()) {
                    this.parent.activity.mediaPlayer.stop();
                }
                if (!isChecked) {
                    this.ownButton.setChecked(false);
                } else if (compoundButton.getId() == 2131296719) {
                    this.songNames[0] = "Song 5";
                    this.otherButton1.setChecked(false);
                    this.otherButton2.setChecked(false);
                    this.otherButton3.setChecked(false);
                    this.otherButton4.setChecked(false);
                    SettingActivity settingActivity5 = this.parent.activity;
                    if (settingActivity5.mediaPlayer != null) {
                        settingActivity5.mediaPlayer.release();
                    }
                    settingActivity5.mediaPlayer = MediaPlayer.create(settingActivity5.getApplicationContext(), 2131820549);
                    this.parent.activity.mediaPlayer.start();
                }
                return;
        }
    }
}
