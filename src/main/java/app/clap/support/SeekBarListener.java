package app.clap.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Set;

import common.BroadcastMessage;
import j0.LocalBroadcastManager;
import j0.ReceiverRecord;
import quality.clapwith.phone.finder.apps.labs.SettingActivity;
import tasks.DelayedAction;

/**
 * Mode 0 saves and broadcasts sensitivity. Any other mode runs the flashlight preview when the
 * thumb is released.
 */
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

    public SeekBarListener(SettingActivity settingActivity, int i) {
        this.mode = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.mode) {
            case 0:
                // Only user-driven changes are saved, so programmatic setProgress calls neither
                // write nor broadcast.
                if (z) {
                    this.activity.editor.putInt("sensitivity", i);
                    // commit() writes synchronously and reports success, so receivers are notified
                    // only after the value is stored.
                    if (this.activity.editor.commit()) {
                        Intent intent = new Intent("com.example.ACTION_SENSITIVITY_CHANGED");
                        intent.putExtra("sensitivity", i);
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.a(this.activity.getApplicationContext());
                        // Matching runs under lock b, so registrations cannot change while
                        // receivers are collected.
                        synchronized (broadcastManager.b) {
                            String action = intent.getAction();
                            String type = intent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
                            Uri data = intent.getData();
                            String scheme = intent.getScheme();
                            Set<String> categories = intent.getCategories();
                            // Flag 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION; it only turns on the
                            // verbose logs below.
                            boolean debug = (intent.getFlags() & 8) != 0;
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
                            }
                            ArrayList entries = (ArrayList) broadcastManager.c.get(intent.getAction());
                            if (entries != null) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                                }
                                ArrayList receivers = null;
                                for (int i2 = 0; i2 < entries.size(); i2++) {
                                    ReceiverRecord record = (ReceiverRecord) entries.get(i2);
                                    if (debug) {
                                        Log.v("LocalBroadcastManager", "Matching against filter " + record.a);
                                    }
                                    // A record already marked in this pass is skipped, so one
                                    // receiver is added at most once per broadcast.
                                    if (record.c) {
                                        if (debug) {
                                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                                        }
                                    } else {
                                        int match = record.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                                        if (match >= 0) {
                                            if (debug) {
                                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                                            }
                                            if (receivers == null) {
                                                receivers = new ArrayList();
                                            }
                                            receivers.add(record);
                                            record.c = true;
                                        } else if (debug) {
                                            // Negative codes are IntentFilter's no-match reasons:
                                            // -4 category, -3 action, -2 data, -1 type.
                                            Log.v("LocalBroadcastManager", "  Filter did not match: " + (match != -4 ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action" : "category"));
                                        }
                                    }
                                }
                                // Marks are cleared after collection so the next broadcast can
                                // match these records again.
                                if (receivers != null) {
                                    for (int i3 = 0; i3 < receivers.size(); i3++) {
                                        ((ReceiverRecord) receivers.get(i3)).c = false;
                                    }
                                    broadcastManager.d.add(new BroadcastMessage(intent, 24, receivers));
                                    // Delivery is queued; message 1 is sent only if none is
                                    // pending, so several broadcasts share one dispatch.
                                    if (!broadcastManager.e.hasMessages(1)) {
                                        broadcastManager.e.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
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
                // The preview flags are set before applyFlashlightPreview runs.
                settingActivity.setFlashPreview(true);
                settingActivity.flashPreviewRunning = true;
                settingActivity.flashPreviewStopped = false;
                SettingActivity.applyFlashlightPreview(settingActivity);
                settingActivity.editor.putInt("seekbar", seekBar.getProgress());
                settingActivity.editor.apply();
                // The Handler binds to the calling thread's looper; the DelayedAction runs 3000 ms
                // after release.
                new Handler().postDelayed(new DelayedAction(this, 6), 3000);
                return;
        }
    }
}
