/*
 * Handles two settings sliders, chosen by mode. Mode 0 saves a sensitivity value on each user drag
 * step and announces it in a local broadcast. Any other mode acts when the drag ends: it starts a
 * flashlight preview, saves the position under "seekbar" and schedules a DelayedAction three
 * seconds later. The remaining callbacks and the private helpers do nothing.
 */
package app.clap.support;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import quality.clapwith.phone.finder.apps.labs.SettingActivity;
import util.DelayedAction;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingActivity activity;
    public final int mode;

    private void onSeekPreview(SeekBar seekBar, int i, boolean z) {
    }

    private void onSeekPreviewStart(SeekBar seekBar) {
    }

    private void onSeekPreviewEnd(SeekBar seekBar) {
    }

    private void onSeekPreviewTouch(SeekBar seekBar) {
    }

    public SeekBarListener(SettingActivity settingActivity, int mode) {
        this.mode = mode;
        this.activity = settingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Programmatic setProgress calls are ignored, so restoring the saved value does
                // not rewrite or rebroadcast it.
                if (fromUser) {
                    this.activity.editor.putInt("sensitivity", progress);
                    // commit() writes synchronously and reports success, so the broadcast goes out
                    // only after the value is stored, and receivers that read the preference see
                    // the new value.
                    if (this.activity.editor.commit()) {
                        Intent intent = new Intent("com.example.ACTION_SENSITIVITY_CHANGED");
                        intent.putExtra("sensitivity", progress);
                        LocalBroadcastManager.getInstance(this.activity.getApplicationContext()).sendBroadcast(intent);
                    } else {
                        Log.e("TAGTAG", "Failed to save sensitivity!");
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            default:
                SettingActivity settingActivity = this.activity;
                settingActivity.setFlashPreview(true);
                settingActivity.flashPreviewRunning = true;
                settingActivity.flashPreviewStopped = false;
                SettingActivity.applyFlashlightPreview(settingActivity);
                // Unlike mode 0, this value is saved with apply(), and only when the drag ends
                // rather than on each step.
                settingActivity.editor.putInt("seekbar", seekBar.getProgress());
                settingActivity.editor.apply();
                // A Handler created here binds to the calling thread's Looper, which is the UI
                // thread for seek bar callbacks, so DelayedAction runs there after 3000 ms.
                new Handler().postDelayed(new DelayedAction(this, 6), 3000);
                return;
        }
    }
}
