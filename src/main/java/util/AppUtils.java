/*
 * Wraps the "save" preferences that SettingActivity also writes, exposing two boolean flags: the
 * service-running value and ad_showing.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags that the screens, the detector and the ads share, kept in the "save" preferences.
 */
public final class AppUtils {
    public static final String bannerAdUnitId = "banner";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    /**
     * The running flag is the service's stored "value", so the status texts and the service button
     * agree.
     */
    public static boolean isServiceRunning(Context context) {
        return preferences(context).getBoolean("value", false);
    }

    public static void setServiceRunning(Context context, boolean running) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after this already sees the new value.
        preferences(context).edit().putBoolean("value", running).apply();
    }

    /**
     * Claps are not detected while a full-screen ad shows.
     */
    public static boolean isDetectionEnabled(Context context) {
        // A missing ad_showing key reads as false, so detection is on by default.
        return !preferences(context).getBoolean("ad_showing", false);
    }

    public static void setAdShowing(Context context, boolean showing) {
        preferences(context).edit().putBoolean("ad_showing", showing).apply();
    }
}
