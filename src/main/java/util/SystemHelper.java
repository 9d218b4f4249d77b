/*
 * Both methods use API 26 types, so callers must check the SDK level before calling.
 */
package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/**
 * The API 26 forms that ClapActivity and ForegroundService use.
 */
@RequiresApi(26)
public final class SystemHelper {
    /**
     * The alarm's 5000 ms vibration.
     */
    public static VibrationEffect createVibrationEffect() {
        // DEFAULT_AMPLITUDE leaves the strength to the device.
        return VibrationEffect.createOneShot(5000, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static NotificationChannel createChannel(String id, String name) {
        // IMPORTANCE_LOW lets the channel's notifications show without sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }
}
