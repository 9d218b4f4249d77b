/*
 * Dispatches clicks on the settings screen by mode: 0 goes back, 1 toggles vibration, 2 toggles
 * the flashlight option, and any other value opens the sound picker dialog. Each toggle flips the
 * button's selected state, stores the new state through the activity's preference editor with
 * apply(), and updates the views that depend on it. The dialog wires five RadioSongListeners and a
 * SoundSaveListener around one shared String slot: the radio listeners write the choice and the
 * save button persists it.
 */
package app.clap.support;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import quality.clapwith.phone.finder.apps.labs.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int mode;

    public SettingsClickListener(SettingActivity settingActivity, int mode) {
        this.mode = mode;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                SettingActivity settingActivity = this.activity;
                boolean isSelected = settingActivity.vibrateButton.isSelected();
                // The stored value is the new state: a selected button becomes unselected and
                // false is stored, while an unselected one becomes selected and true is stored.
                boolean vibrate = true;
                if (isSelected) {
                    settingActivity.vibrateButton.setSelected(false);
                    vibrate = false;
                } else {
                    settingActivity.vibrateButton.setSelected(true);
                }
                settingActivity.editor.putBoolean("vibrate_value", vibrate);
                settingActivity.editor.apply();
                return;
            case 2:
                SettingActivity settingActivity2 = this.activity;
                if (settingActivity2.flashlightButton.isSelected()) {
                    settingActivity2.flashlightButton.setSelected(false);
                    settingActivity2.editor.putBoolean("flashlight_value", false);
                    settingActivity2.editor.apply();
                    // Turning the flashlight off hides its label and value but keeps their space,
                    // while GONE removes the option layout from the layout entirely.
                    settingActivity2.flashlightOptionLabel.setVisibility(View.INVISIBLE);
                    settingActivity2.flashlightOptionValue.setVisibility(View.INVISIBLE);
                    settingActivity2.flashlightOptionLayout.setVisibility(View.GONE);
                    return;
                }
                settingActivity2.flashlightButton.setSelected(true);
                settingActivity2.editor.putBoolean("flashlight_value", true);
                settingActivity2.editor.apply();
                settingActivity2.flashlightOptionLabel.setVisibility(View.VISIBLE);
                settingActivity2.flashlightOptionValue.setVisibility(View.VISIBLE);
                settingActivity2.flashlightOptionLayout.setVisibility(View.VISIBLE);
                // A preview runs only when the option is switched on, after the option views are
                // visible.
                SettingActivity.applyFlashlightPreview(settingActivity2);
                return;
            default:
                SettingActivity settingActivity3 = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity3);
                View dialogView = settingActivity3.getLayoutInflater().inflate(2131492919, null);
                builder.setView(dialogView.findViewById(2131296427));
                AlertDialog dialog = builder.create();
                // Not cancelable, so the back key or an outside touch cannot dismiss the dialog.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setView(dialogView);
                dialog.show();
                ImageView saveButton = dialogView.findViewById(2131296372);
                ImageView closeButton = dialogView.findViewById(2131296371);
                RadioButton song1Button = dialogView.findViewById(2131296721);
                RadioButton song2Button = dialogView.findViewById(2131296723);
                RadioButton song3Button = dialogView.findViewById(2131296722);
                RadioButton song4Button = dialogView.findViewById(2131296720);
                RadioButton song5Button = dialogView.findViewById(2131296719);
                // Single-element holder so the listeners can share the chosen song
                String[] selectedSong = {null};
                // An unset key returns the empty default, so the isEmpty check leaves the slot
                // null and no button checked; a saved name that matches none of the five fills the
                // slot but checks no button.
                String sound = settingActivity3.preferences.getString("sound", "");
                System.out.println(">>>>>>>>> song " + sound);
                if (!sound.isEmpty()) {
                    selectedSong[0] = sound;
                    if (sound.equals("Song 1")) {
                        song1Button.setChecked(true);
                    } else if (sound.equals("Song 2")) {
                        song2Button.setChecked(true);
                    } else if (sound.equals("Song 3")) {
                        song3Button.setChecked(true);
                    } else if (sound.equals("Song 4")) {
                        song4Button.setChecked(true);
                    } else if (sound.equals("Song 5")) {
                        song5Button.setChecked(true);
                    }
                }
                // Listeners are attached only after the saved choice is restored, so the
                // setChecked calls above play no preview and do not rewrite the slot. Each
                // listener gets the other four buttons, then its own button last, and the mode
                // that matches its song.
                song1Button.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, song2Button, song3Button, song4Button, song5Button, song1Button, 0));
                song2Button.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, song1Button, song3Button, song4Button, song5Button, song2Button, 1));
                song3Button.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, song1Button, song2Button, song4Button, song5Button, song3Button, 2));
                song4Button.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, song1Button, song2Button, song3Button, song5Button, song4Button, 3));
                song5Button.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, song1Button, song2Button, song3Button, song4Button, song5Button, 4));
                // If nothing was saved and no song is picked, the slot is still null when save is
                // pressed; SharedPreferences treats putString with null as removing the key.
                saveButton.setOnClickListener(new SoundSaveListener(this, selectedSong, dialog));
                closeButton.setOnClickListener(new DialogCloseListener(this, dialog, 1));
                return;
        }
    }
}
