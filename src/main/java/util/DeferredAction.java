/*
 * A Runnable whose behaviour is chosen by mode: only mode 10 does work when run, casting its
 * target to the splash countdown. Mode 29 is used only to build PermissionTasks, and its mode
 * becomes their request code.
 */
package util;

import android.app.Activity;
import android.content.Intent;

import app.clap.support.SplashCountdownTimer;
import permission.PermissionTask;
import quality.clapwith.phone.finder.apps.labs.ClapActivity;
import quality.clapwith.phone.finder.apps.labs.SplashscreenActivity;

/**
 * Mode 10 is the splash screen's continuation: it opens the main screen and ends the splash. Mode
 * 29 builds record-audio requests for its activity, under request code 29.
 */
public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;
    public Activity activity;

    public DeferredAction(int mode) {
        // target is null here, so this constructor fits modes that never read it.
        this(null, mode);
    }

    public DeferredAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final PermissionTask forPermissions(String[] permissions) {
        // activity must be assigned first; the task is built with whatever activity holds, null
        // included.
        return new PermissionTask(this.activity, permissions, this.mode);
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 10:
                SplashscreenActivity splashscreenActivity = ((SplashCountdownTimer) this.target).activity;
                splashscreenActivity.startActivity(new Intent(splashscreenActivity, ClapActivity.class));
                // finish after startActivity drops the splash, so back from the main screen does
                // not return to it.
                splashscreenActivity.finish();
                return;
            default:
                return;
        }
    }
}
