// Stand-in: h0.SideChannelTask is a readable name for androidx.core.app.NotificationManagerCompat's
// side-channel notify task: the notification to deliver, by package and id.
package h0;

import android.app.Notification;

public final class SideChannelTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public SideChannelTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
