/*
 * Builds the six channel objects on request. Each factory pairs one fixed id with the name it is
 * given and a fixed importance, and nothing is registered with the system here.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/**
 * The app's notification channels. The ids are the ones the notification code posts to and the
 * preferences open ("__channel_*"); App creates all six on every API 26+ launch with localized
 * names.
 */
@RequiresApi(26)
public final class NotificationChannels {
    /**
     * An id is the channel's identity on the device: renaming a constant creates a separate
     * channel and leaves the old one behind, with the user's settings for it.
     */
    public static final String DAY_SUMMARY = "__channel_day_summary";
    public static final String EXAMS = "__channel_exams";
    public static final String EVENTS = "__channel_events";
    public static final String ASSIGNMENTS = "__channel_assignments";
    public static final String TASKS = "__channel_tasks";
    public static final String OTHER = "__channel_other";

    private NotificationChannels() {
    }

    /**
     * Once a channel with this id exists, the user's setting for it wins, so a new importance
     * written here has no effect on that channel.
     */
    public static NotificationChannel daySummaryChannel(String name) {
        return new NotificationChannel(DAY_SUMMARY, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel examsChannel(String name) {
        // High importance, as for events and assignments, lets the system show these as heads-up
        // notifications. Day summary and tasks use default importance and other uses low.
        return new NotificationChannel(EXAMS, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel eventsChannel(String name) {
        return new NotificationChannel(EVENTS, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel assignmentsChannel(String name) {
        return new NotificationChannel(ASSIGNMENTS, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel tasksChannel(String name) {
        return new NotificationChannel(TASKS, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel otherChannel(String name) {
        return new NotificationChannel(OTHER, name, NotificationManager.IMPORTANCE_LOW);
    }
}
