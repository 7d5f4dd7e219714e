/*
 * Callbacks through which the reminder-time dialog reports an added, changed or deleted time.
 */
package app.preferences.support;

public interface NotificationListener {
    void onAddNotification(long time);

    void onDeleteNotification(long time);

    void onEditNotification(long oldTime, long newTime);
}
