/*
 * Only logs, at debug level, the permissions that were already held, printed with Arrays.toString;
 * no mode changes that.
 */
package result;

import android.util.Log;

import java.util.Arrays;

/**
 * Hears that every permission a PermissionTask asked for is already held. Mode 6, the record-audio
 * request, has nothing more to do then than say so.
 */
public final class ResultHandler {
    public final int mode;

    public ResultHandler(int mode) {
        this.mode = mode;
    }

    public final void onAllHeld(String[] permissions) {
        Log.d("PermissionTask", "Already held: " + Arrays.toString(permissions));
    }
}
