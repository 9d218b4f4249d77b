// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package x1;

import android.os.Looper;

/** The SDK's preconditions. */
public final class A_2 {
    /** Throws, with the message, off the main thread. */
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
