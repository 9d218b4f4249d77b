/*
 * Keeps clap listening alive as a started service. On API 26 and later, each start command creates
 * a notification channel keyed by the package name and promotes the service with an ongoing
 * notification; lower versions just keep it started.
 */
package quality.clapwith.phone.finder.apps.labs;

import util.SystemHelper;

import androidx.core.app.NotificationCompat;

import channel.ChannelInitializer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class ForegroundService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelInitializer.initialize();
            NotificationChannel channel = SystemHelper.createChannel(getPackageName(),
                    getResources().getString(2131886110));
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getPackageName());
            builder.setOngoing(true);
            builder.setSmallIcon(2131689472);
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
            // START_STICKY asks the system to recreate the service after it is killed; below API
            // 26 the service is never promoted to the foreground.
            startForeground(3, builder.build());
        }
        return START_STICKY;
    }
}
