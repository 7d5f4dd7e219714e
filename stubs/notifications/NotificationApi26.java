// Stand-in for the readable name notifications.NotificationApi26: androidx.core's
// NotificationManagerCompat.Api26Impl, the API 26 channel calls on the platform NotificationManager.
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(26)
public final class NotificationApi26 {
    private NotificationApi26() {
    }

    public static List<NotificationChannel> getNotificationChannels(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannels();
    }

    public static void deleteNotificationChannel(NotificationManager notificationManager, String channelId) {
        notificationManager.deleteNotificationChannel(channelId);
    }

    public static void createNotificationChannels(NotificationManager notificationManager, List<NotificationChannel> channels) {
        notificationManager.createNotificationChannels(channels);
    }
}
