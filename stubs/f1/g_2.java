// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package f1;

import android.util.Log;

/** The SDK's log. */
public final class g_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
