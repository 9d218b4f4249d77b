/*
 * Filters its permissions down to those not yet granted and requests only those under requestCode;
 * when nothing is missing, it hands the full array to resultHandler instead. A RuntimeException
 * from either path goes to the ErrorHandler passed in rather than propagating.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import callback.ErrorHandler;
import result.ResultHandler;

/**
 * Asks the system for those of its permissions that its activity doesn't hold; the answer comes
 * back to the activity's onRequestPermissionsResult. When all are held it asks nothing and tells
 * its resultHandler.
 */
public final class PermissionTask {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;
    public ResultHandler resultHandler;

    public PermissionTask(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public final void request(ErrorHandler errorHandler) {
        try {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                // resultHandler must be set first; if it is null, the NullPointerException, being
                // a RuntimeException, reaches errorHandler. An empty permissions array also lands
                // here.
                resultHandler.onAllHeld(permissions);
            } else {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            }
        } catch (RuntimeException e) {
            errorHandler.onError(e);
        }
    }
}
