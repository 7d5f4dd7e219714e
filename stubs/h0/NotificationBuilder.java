// Stand-in: h0.NotificationBuilder is a readable name for androidx.core.app.NotificationCompat.Builder
// with its fields open, as the shrunk code sets them; build() hands every field on to the real builder.
package h0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects notification settings in open fields and copies them into a real
 * NotificationCompat.Builder only when build() runs. Unlike the library builder, which also reads
 * sound, vibration, lights and ticker from its own Notification, this build() carries over only
 * when, icon, defaults and flags, ORing flags onto the built result.
 */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** The notification the fields below are laid over: its defaults, flags and small icon count. */
    public final Notification notification = new Notification();
    public String group;
    public String category;
    public int priority;
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public boolean autoCancel;
    public PendingIntent contentIntent;
    private boolean showWhen = true;
    private BigTextStyle style;
    private final List<NotificationCompat.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
    }

    /** Cuts a text to the length a notification keeps (NotificationCompat's limit). */
    public static CharSequence limitText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setShowWhen(boolean showWhen) {
        this.showWhen = showWhen;
        return this;
    }

    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new NotificationCompat.Action(icon, title, intent));
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setDefaults(notification.defaults)
                .setGroup(group)
                .setCategory(category)
                .setPriority(priority)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(autoCancel)
                .setContentIntent(contentIntent)
                .setShowWhen(showWhen);
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        }
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
