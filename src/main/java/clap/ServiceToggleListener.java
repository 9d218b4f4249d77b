/*
 * Treats the service button's selected state as the truth about the service: selected means on, so
 * a click tears down the detector, the recorder and the service and stores the flag as off. When
 * the button is unselected, the click walks the preconditions in order: record-audio permission
 * first, then, on API 34 and up, the overlay permission. The service starts only once both hold,
 * and each click takes at most one of these steps.
 */
package clap;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import callback.ErrorHandler;
import permission.PermissionTask;
import quality.clapwith.phone.finder.apps.labs.ClapActivity;
import quality.clapwith.phone.finder.apps.labs.ForegroundService;
import result.ResultHandler;
import util.AppUtils;
import util.DeferredAction;

/**
 * Mode 0 turns the listening service on or off, as the service button's selection says it is.
 */
public final class ServiceToggleListener implements View.OnClickListener {
    public final ClapActivity activity;
    public final int mode;

    public ServiceToggleListener(ClapActivity clapActivity, int mode) {
        this.mode = mode;
        this.activity = clapActivity;
    }

    @Override
    public final void onClick(View view) {
        ClapActivity clapActivity = this.activity;
        if (clapActivity.serviceButton.isSelected()) {
            // The detector's loop returns once its workerThread is dropped.
            if (clapActivity.clapDetector != null) {
                clapActivity.clapDetector.workerThread = null;
                clapActivity.clapDetector = null;
            }
            // audioBuffer.source holds the detector's AudioRecord; stopping it ends recording
            // before the service is stopped.
            if (clapActivity.audioBuffer != null) {
                ((AudioRecord) clapActivity.audioBuffer.source).stop();
            }
            clapActivity.stopService(new Intent(clapActivity, ForegroundService.class));
            clapActivity.serviceButton.setSelected(false);
            clapActivity.statusTitle.setText("Service Off");
            clapActivity.statusSubtitle.setText("Your service is deactivated");
            // Stored last, so isServiceRunning turns false only after the teardown above has run.
            AppUtils.setServiceRunning(clapActivity, false);
        } else if (ContextCompat.checkSelfPermission(clapActivity, "android.permission.RECORD_AUDIO")
                != PackageManager.PERMISSION_GRANTED) {
            // The system's answer comes back to ClapActivity.onRequestPermissionsResult.
            DeferredAction permissionRequest = new DeferredAction(29);
            permissionRequest.activity = clapActivity;
            // forPermissions passes the DeferredAction's mode, 29, through as the request code.
            PermissionTask task = permissionRequest.forPermissions(new String[]{"android.permission.RECORD_AUDIO"});
            task.resultHandler = new ResultHandler(6);
            task.request(new ErrorHandler(6));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !Settings.canDrawOverlays(clapActivity)) {
            clapActivity.showOverlayPermissionDialog();
        } else {
            clapActivity.startServiceAndListen();
        }
    }
}
