// Stand-in: h0.NotificationManagerCompat is a readable name for androidx.core.app.NotificationManagerCompat
// with its platform manager as an open field; a side-channel task is handed on to the real class.
package h0;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final Context context;
    public final NotificationManager platformManager;

    public NotificationManagerCompat(Context context) {
        this.context = context;
        this.platformManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a notification that asks for the side channel (androidx decides how). */
    public void enqueueSideChannel(SideChannelTask task) {
        androidx.core.app.NotificationManagerCompat.from(context).notify(null, task.id, task.notification);
    }
}
