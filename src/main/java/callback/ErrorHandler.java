/*
 * Logs the failed request's exception, with its stack trace, at error level under the
 * PermissionTask tag.
 */
package callback;

import android.util.Log;

/**
 * Hears that a PermissionTask's request failed.
 */
public final class ErrorHandler {
    public final int mode;

    public ErrorHandler(int mode) {
        this.mode = mode;
    }

    public final void onError(Exception e) {
        Log.e("PermissionTask", "Permission request failed", e);
    }
}
