// Stand-in for the readable name notifications.NotificationHelper: androidx.core's
// NotificationManagerCompat (androidx.core.app), whose platform NotificationManager field the code
// reads directly.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
