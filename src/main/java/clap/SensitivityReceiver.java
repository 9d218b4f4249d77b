/*
 * Rebuilds the clap detector on a broadcast, but only while the stored running flag says the
 * service is on, so a sensitivity change never starts listening by itself.
 */
package clap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import quality.clapwith.phone.finder.apps.labs.ClapActivity;
import util.AppUtils;

/**
 * Mode 0: on the settings screen's sensitivity broadcast, a running service's detector is rebuilt,
 * so it takes the new threshold.
 */
public final class SensitivityReceiver extends BroadcastReceiver {
    public final ClapActivity activity;
    public final int mode;

    public SensitivityReceiver(ClapActivity clapActivity, int mode) {
        this.mode = mode;
        this.activity = clapActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is not read; the broadcast serves only as a signal.
        if (AppUtils.isServiceRunning(this.activity)) {
            this.activity.startListening();
        }
    }
}
