package callback;

import android.util.Log;

/**
 * Hears that a PermissionTask's request failed.
 */
public final class ErrorHandler {
    public final int mode;

    public ErrorHandler(int i) {
        this.mode = i;
    }

    public final void a(Exception e) {
        Log.e("PermissionTask", "Permission request failed", e);
    }
}
