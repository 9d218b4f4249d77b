package app.clap.support;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import quality.clapwith.phone.finder.apps.labs.SettingActivity;

/**
 * Mode 0 goes back, 1 toggles vibrate, 2 toggles flashlight, and any other value opens the sound
 * picker dialog.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int mode;

    public SettingsClickListener(SettingActivity settingActivity, int i) {
        this.mode = i;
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
                // z is the new selection state stored under "vibrate_value".
                boolean z = true;
                if (isSelected) {
                    settingActivity.vibrateButton.setSelected(false);
                    z = false;
                } else {
                    settingActivity.vibrateButton.setSelected(true);
                }
                settingActivity.editor.putBoolean("vibrate_value", z);
                settingActivity.editor.apply();
                return;
            case 2:
                SettingActivity settingActivity2 = this.activity;
                if (settingActivity2.flashlightButton.isSelected()) {
                    settingActivity2.flashlightButton.setSelected(false);
                    settingActivity2.editor.putBoolean("flashlight_value", false);
                    settingActivity2.editor.apply();
                    // INVISIBLE keeps the label and value space, while GONE removes the option
                    // layout from measurement.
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
                // The preview runs only when switching on.
                SettingActivity.applyFlashlightPreview(settingActivity2);
                return;
            default:
                SettingActivity settingActivity3 = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity3);
                View dialogView = settingActivity3.getLayoutInflater().inflate(2131492919, null);
                builder.setView((ConstraintLayout) dialogView.findViewById(2131296427));
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                // Colour 0 gives the dialog window a fully transparent background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setView(dialogView);
                dialog.show();
                ImageView imageView = (ImageView) dialogView.findViewById(2131296372);
                ImageView imageView2 = (ImageView) dialogView.findViewById(2131296371);
                RadioButton radioButton = (RadioButton) dialogView.findViewById(2131296721);
                RadioButton radioButton2 = (RadioButton) dialogView.findViewById(2131296723);
                RadioButton radioButton3 = (RadioButton) dialogView.findViewById(2131296722);
                RadioButton radioButton4 = (RadioButton) dialogView.findViewById(2131296720);
                RadioButton radioButton5 = (RadioButton) dialogView.findViewById(2131296719);
                // Single-element holder so the listeners can share the chosen song
                String[] selectedSong = {null};
                // An empty string means nothing was saved, so selectedSong stays null and saving
                // without a pick writes null under "sound".
                String string = settingActivity3.preferences.getString("sound", "");
                System.out.println(">>>>>>>>> song " + string);
                if (!string.isEmpty()) {
                    selectedSong[0] = string;
                    // Only "Song 1" to "Song 5" check a button; any other stored name leaves all
                    // five unchecked but is still kept.
                    if (string.equals("Song 1")) {
                        radioButton.setChecked(true);
                    } else if (string.equals("Song 2")) {
                        radioButton2.setChecked(true);
                    } else if (string.equals("Song 3")) {
                        radioButton3.setChecked(true);
                    } else if (string.equals("Song 4")) {
                        radioButton4.setChecked(true);
                    } else if (string.equals("Song 5")) {
                        radioButton5.setChecked(true);
                    }
                }
                // The four other buttons come first, then the listener's own button, then the
                // index that picks the song name, button id and sound.
                radioButton.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, radioButton2, radioButton3, radioButton4, radioButton5, radioButton, 0));
                radioButton2.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, radioButton, radioButton3, radioButton4, radioButton5, radioButton2, 1));
                radioButton3.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, radioButton, radioButton2, radioButton4, radioButton5, radioButton3, 2));
                radioButton4.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, radioButton, radioButton2, radioButton3, radioButton5, radioButton4, 3));
                radioButton5.setOnCheckedChangeListener(new RadioSongListener(this, selectedSong, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, 4));
                imageView.setOnClickListener(new SoundSaveListener(this, selectedSong, dialog));
                // Closing here does not save the choice.
                imageView2.setOnClickListener(new DialogCloseListener(this, dialog, 1));
                return;
        }
    }
}
