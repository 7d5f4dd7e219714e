/*
 * Turns alarm broadcasts into notifications: a daily summary, upcoming exams and class events,
 * assignment due dates and reminders, task reminders, and a New Year greeting. onReceive first
 * passes every intent to the DialogFactory alarm handler. It then switches on the notification
 * type extra, checks that kind's preference, finds the item by uuid in the cached lists and fills
 * a NotificationInfo. postNotification turns that info into a platform notification whose tap
 * opens MainActivity at the info's date and whose optional buttons broadcast to
 * NotificationActionReceiver. Every PendingIntent request code comes from requestCode, so each
 * notification id keeps its own five slots.
 */
package com.valmevel.torlatix;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.valmevel.torlatix.ui.MainActivity;

import app.core.SharedUtils;
import app.data.CacheStoreKt;
import app.data.ConjunctionWord;
import app.data.ResourceHelper;
import app.performance.DialogFactory;
import app.torlatix.models.Assignment;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Task2;
import app.time.TimeUtils;
import util.AppUtils;
import app.widget.AppUtilsKt;
import app.widget.NotificationInfo;

import h0.BigTextStyle;
import h0.NotificationBuilder;
import h0.NotificationManagerCompat;
import h0.SideChannelTask;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.FormatStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A stateless receiver. Both methods read what they need from the Context and the cached stores on
 * each call, and onReceive dispatches to postNotification for every notification it posts.
 */
public final class NotificationReceiver extends BroadcastReceiver {

    /**
     * Gives each notification id a block of five request codes. For example, id 7 gets 35 for the
     * content intent and 36 to 39 for the url, cancel-event, mark-completed and snooze actions.
     * Ids 1234 and 1235 start at 6170 and 6175, so the two fixed ids never share a code either.
     */
    private static int requestCode(int notificationId, int slot) {
        return notificationId * 5 + slot;
    }

    /**
     * Builds and posts one notification from the info. The id is the platform notification id, so
     * posting again with the same id replaces the notification already shown. Action buttons are
     * added only for the optional info fields that hold a usable value, in this order: open url,
     * cancel event, mark assignment completed, snooze assignment, mark task completed, snooze
     * task. On API 33 and above without the notification permission, the method returns without
     * posting anything.
     */
    public static void postNotification(Context context, NotificationInfo notificationInfo) {
        int notificationId = notificationInfo.id;
        String channel = notificationInfo.channel;
        String title = notificationInfo.title;
        String body = notificationInfo.body;
        LocalDate date = notificationInfo.date;
        String group = notificationInfo.group;
        String category = notificationInfo.category;
        int priority = notificationInfo.priority;

        // The builder is created for the info's channel. Every later setting is written to this
        // builder or to its underlying Notification before build() is called.
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, channel);
        Notification baseNotification = notificationBuilder.notification;

        // A defaults value of -1 has every bit set, which is the platform's DEFAULT_ALL value. The
        // OR on the next line adds bit 0 to the flags and keeps any flags that are already set.
        baseNotification.defaults = -1;
        baseNotification.flags |= 1;

        notificationBuilder.group = group;
        notificationBuilder.category = category;
        notificationBuilder.priority = priority;

        int smallIcon = R.drawable.ic_notification;
        baseNotification.icon = smallIcon;

        // The accent color is taken from the current theme's colorPrimary attribute through the
        // shared ResourceHelper, so it follows the theme in effect for this context.
        notificationBuilder.color = SharedUtils.getResourceHelper(context).getThemeColor(R.attr.colorPrimary);

        // limitText is applied to the title, the collapsed text and the expanded big text alike,
        // so all three stay within the builder's length limit.
        notificationBuilder.contentTitle = NotificationBuilder.limitText(title);
        notificationBuilder.contentText = NotificationBuilder.limitText(body);

        // The big-text style repeats the body so that long bodies can be read in full when the
        // notification is expanded. The collapsed contentText holds the same text.
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.limitText(body);
        notificationBuilder.setStyle(style);

        // With auto-cancel set, tapping the notification dismisses it after the content intent
        // fires.
        notificationBuilder.autoCancel = true;

        // The explicit intent opens MainActivity. The LocalDate is stored through the Serializable
        // overload of putExtra under the selected-date key.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(872415232);
        intent.putExtra("_arg__selected_date", date);

        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE where supported
        int mutability = SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE : 0;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | mutability;

        // Request codes combine notificationId with a slot from 0 to 4, which keeps notifications
        // apart and the content intent and the four kinds of action apart.
        // PendingIntent identity ignores extras. When the code and component match, the existing
        // PendingIntent is reused and FLAG_UPDATE_CURRENT replaces its extras.
        PendingIntent contentPending = PendingIntent.getActivity(context, requestCode(notificationId, 0), intent, flags);
        notificationBuilder.contentIntent = contentPending;
        // Makes the notification display the time it was posted.
        notificationBuilder.setShowWhen(true);

        // The open-url button is added only when a url is present and AppUtils.isValidUrl accepts
        // it. A null or rejected url leaves the notification without that button.
        String url = notificationInfo.url;
        if (url != null && AppUtils.isValidUrl(url)) {
            // Each action is an explicit broadcast to NotificationActionReceiver. The action code
            // selects the operation, and the notification id travels with the item id so that the
            // receiving side knows which notification the button came from.
            Intent openIntent = new Intent(context, NotificationActionReceiver.class)
                    .putExtra("__arg_action", 101)
                    .putExtra("__arg_notification_id", notificationId)
                    .putExtra("__arg_url", url);
            Intrinsics.checkNotNullExpressionValue(openIntent, "putExtra(...)");

            int openFlags = PendingIntent.FLAG_UPDATE_CURRENT | (SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE : 0);
            // Slot 1 holds the url action for this notification id.
            PendingIntent openPending = PendingIntent.getBroadcast(context, requestCode(notificationId, 1), openIntent, openFlags);
            notificationBuilder.addAction(R.drawable.ic_link, context.getString(R.string.action_openUrl), openPending);
        }

        // An empty id is treated like null here and in the blocks below, so an empty string never
        // produces a button.
        String cancelEventId = notificationInfo.cancelEventId;
        if (cancelEventId != null && cancelEventId.length() != 0) {
            Intent cancelIntent = new Intent(context, NotificationActionReceiver.class)
                    .putExtra("__arg_action", 102)
                    .putExtra("__arg_notification_id", notificationId)
                    .putExtra("__arg_event_id", cancelEventId);
            Intrinsics.checkNotNullExpressionValue(cancelIntent, "putExtra(...)");

            int cancelFlags = PendingIntent.FLAG_UPDATE_CURRENT | (SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE : 0);
            // Slot 2 holds the cancel-event action. onReceive fills cancelEventId only for class
            // events, with the event's uuid.
            PendingIntent cancelPending = PendingIntent.getBroadcast(context, requestCode(notificationId, 2), cancelIntent, cancelFlags);
            notificationBuilder.addAction(R.drawable.ic_action_cancel, context.getString(R.string.action_cancelEvent), cancelPending);
        }

        // onReceive sets this id only for assignments that are not yet completed, so completed
        // assignments get no mark-completed button.
        String completeAssignId = notificationInfo.markCompletedAssignmentId;
        if (completeAssignId != null && completeAssignId.length() != 0) {
            Intent completeIntent = new Intent(context, NotificationActionReceiver.class)
                    .putExtra("__arg_action", 103)
                    .putExtra("__arg_notification_id", notificationId)
                    .putExtra("__arg_mark_completed_assignment_id", completeAssignId);
            Intrinsics.checkNotNullExpressionValue(completeIntent, "putExtra(...)");

            int completeFlags = PendingIntent.FLAG_UPDATE_CURRENT | (SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE : 0);
            PendingIntent completePending = PendingIntent.getBroadcast(context, requestCode(notificationId, 3), completeIntent, completeFlags);
            notificationBuilder.addAction(R.drawable.ic_action_mark_completed, context.getString(R.string.action_markAsCompleted), completePending);
        }

        // onReceive sets this only for the assignment reminder type (104). The due-date type (103)
        // never offers snooze.
        String snoozeAssignId = notificationInfo.snoozeAssignmentId;
        if (snoozeAssignId != null && snoozeAssignId.length() != 0) {
            Intent snoozeIntent = new Intent(context, NotificationActionReceiver.class)
                    .putExtra("__arg_action", 104)
                    .putExtra("__arg_notification_id", notificationId)
                    .putExtra("__arg_snooze_hour_assignment_id", snoozeAssignId);
            Intrinsics.checkNotNullExpressionValue(snoozeIntent, "putExtra(...)");

            int snoozeFlags = PendingIntent.FLAG_UPDATE_CURRENT | (SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE : 0);
            PendingIntent snoozePending = PendingIntent.getBroadcast(context, requestCode(notificationId, 4), snoozeIntent, snoozeFlags);
            notificationBuilder.addAction(R.drawable.ic_action_snooze, context.getString(R.string.action_remindMeInHour), snoozePending);
        }

        // onReceive sets this only for task reminders (106) and only when the task is not
        // completed.
        String completeTaskId = notificationInfo.markCompletedTaskId;
        if (completeTaskId != null && completeTaskId.length() != 0) {
            Intent completeIntent = new Intent(context, NotificationActionReceiver.class)
                    .putExtra("__arg_action", 105)
                    .putExtra("__arg_notification_id", notificationId)
                    .putExtra("__arg_mark_completed_task_id", completeTaskId);
            Intrinsics.checkNotNullExpressionValue(completeIntent, "putExtra(...)");

            int completeFlags = PendingIntent.FLAG_UPDATE_CURRENT | (SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE : 0);
            // Slots 3 and 4 are shared with the assignment variants above. onReceive never fills
            // an assignment field and a task field in the same info, so one notification never
            // holds both.
            PendingIntent completePending = PendingIntent.getBroadcast(context, requestCode(notificationId, 3), completeIntent, completeFlags);
            notificationBuilder.addAction(R.drawable.ic_action_mark_completed, context.getString(R.string.action_markAsCompleted), completePending);
        }

        // onReceive sets this task snooze id for every task reminder it posts.
        String snoozeTaskId = notificationInfo.snoozeTaskId;
        if (snoozeTaskId != null && snoozeTaskId.length() != 0) {
            Intent snoozeIntent = new Intent(context, NotificationActionReceiver.class)
                    .putExtra("__arg_action", 106)
                    .putExtra("__arg_notification_id", notificationId)
                    .putExtra("__arg_snooze_hour_task_id", snoozeTaskId);
            Intrinsics.checkNotNullExpressionValue(snoozeIntent, "putExtra(...)");

            int snoozeFlags = PendingIntent.FLAG_UPDATE_CURRENT | (SharedUtils.isApiAtLeast23() ? PendingIntent.FLAG_IMMUTABLE : 0);
            PendingIntent snoozePending = PendingIntent.getBroadcast(context, requestCode(notificationId, 4), snoozeIntent, snoozeFlags);
            notificationBuilder.addAction(R.drawable.ic_action_snooze, context.getString(R.string.action_remindMeInHour), snoozePending);
        }

        // On newer platforms posting requires the notification permission
        if (!SharedUtils.isApiAtLeast33() || AppUtils.hasNotificationPermission(context)) {
            NotificationManagerCompat notifManager = new NotificationManagerCompat(context);
            // build() produces the final Notification after all actions and styles are set, so no
            // builder change after this point reaches the posted notification.
            Notification builtNotification = notificationBuilder.build();
            Bundle extras = builtNotification.extras;

            // Extras can be null, and in that case the notification is posted directly. When the
            // built notification asks for the side channel, it is queued there with the package
            // name and id, and any platform notification with the same id is cancelled so that the
            // two are not shown together.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                notifManager.enqueueSideChannel(new SideChannelTask(context.getPackageName(), notificationId, builtNotification));
                notifManager.platformManager.cancel(null, notificationId);
            } else {
                // Posting uses a null tag, so only the id identifies the notification. A later
                // post with the same id replaces this one.
                notifManager.platformManager.notify(null, notificationId, builtNotification);
            }
        }
    }

    /**
     * The intent carries the alarm id, which becomes the notification id for per-item types, and a
     * notification type from 100 to 106. A null context or intent returns at once. Every other
     * intent is first handed to DialogFactory.handleAlarm, even when its type is missing (-1) or
     * unknown. In that case no case matches and nothing is posted.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Shared by the uuid lookups below. Each lookup takes the first cached item whose uuid
        // equals the extra, and leaves null when none matches.
        Object found;

        if (context == null || intent == null) {
            return;
        }

        // A missing alarm id arrives as -1 and is passed to handleAlarm as is.
        int alarmId = intent.getIntExtra("__arg_alarm_id", -1);
        DialogFactory.getInstance(context).handleAlarm(intent, alarmId);

        int type = intent.getIntExtra("__arg_notification_type", -1);

        switch (type) {
            // Daily summary. It is on unless the day-summary preference is turned off, and it
            // always uses the fixed id 1234, so each new summary replaces the previous one.
            case 100: {
                if (!CacheStoreKt.getDefaultPreferences(context).getBoolean("key_day_summary__notify", true)) {
                    break;
                }

                // All four cached lists are loaded and each is counted against today's date only.
                // Items on other days, including overdue ones, do not count.
                List exams = CacheStoreKt.getCacheExams(context);
                List events = CacheStoreKt.getCacheEvents(context);
                List assignments = CacheStoreKt.getCacheAssignments(context);
                List tasks = CacheStoreKt.getCacheTasks(context);

                LocalDate today = LocalDate.now();

                int examsToday = 0;
                {
                    Collection coll = exams;
                    if (!(coll instanceof Collection) || !coll.isEmpty()) {
                        // Counts exams whose date equals today. areEqual compares the dates by
                        // value and treats null as unequal to today.
                        for (Exam e : (Iterable<Exam>) coll) {
                            if (Intrinsics.areEqual(e.date, today)) {
                                examsToday++;
                                if (examsToday < 0) {
                                    AppUtilsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                }

                int eventsToday = 0;
                {
                    Collection coll = events;
                    if (!(coll instanceof Collection) || !coll.isEmpty()) {
                        // Counts events dated today in the same way as the exams.
                        for (Event ev : (Iterable<Event>) coll) {
                            if (Intrinsics.areEqual(ev.date, today)) {
                                eventsToday++;
                                if (eventsToday < 0) {
                                    AppUtilsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                }

                int assignmentsToday = 0;
                {
                    Collection coll = assignments;
                    if (!(coll instanceof Collection) || !coll.isEmpty()) {
                        // Assignments are matched on their due date, not on a reminder time.
                        for (Assignment a : (Iterable<Assignment>) coll) {
                            if (Intrinsics.areEqual(a.dueDate, today)) {
                                assignmentsToday++;
                                if (assignmentsToday < 0) {
                                    AppUtilsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                }

                int tasksToday = 0;
                {
                    Collection coll = tasks;
                    if (!(coll instanceof Collection) || !coll.isEmpty()) {
                        // Tasks are matched on their date field, the same way as exams and events.
                        for (Task2 t : (Iterable<Task2>) coll) {
                            if (Intrinsics.areEqual(t.date, today)) {
                                tasksToday++;
                                if (tasksToday < 0) {
                                    AppUtilsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                }

                // The day counts as empty only when all four counts are zero. A single item of any
                // kind makes it a busy day.
                boolean isEmpty = examsToday == 0 && eventsToday == 0 && assignmentsToday == 0 && tasksToday == 0;

                // On an empty day a second preference, true by default, decides whether the
                // free-day summary is still posted or the case ends with nothing shown.
                if (isEmpty) {
                    SharedPreferences prefs = CacheStoreKt.getDefaultPreferences(context);
                    if (!prefs.getBoolean("key_day_summary__notify_without_events", true)) {
                        break;
                    }
                }

                ResourceHelper rh = SharedUtils.getResourceHelper(context);
                String title = context.getString(R.string.text_goodMorning);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                String body;
                // An empty day picks between two fixed texts. AppUtils.isWeekend decides between
                // them from today and the week start that TimeUtils.getWeekStart returns for this
                // context.
                if (isEmpty) {
                    java.time.DayOfWeek weekStart = TimeUtils.getWeekStart(context);
                    Intrinsics.checkNotNull(today);
                    boolean isWeekend = AppUtils.isWeekend(today, weekStart);
                    body = context.getString(isWeekend ? R.string.text_freeWeekendSummary : R.string.text_freeDaySummary);
                } else {
                    // Only non-zero counts become parts, always in the order exams, events,
                    // assignments, tasks. For example, two exams and one task give two entries,
                    // the exam plural and then the task plural, and joinWithConjunction joins them
                    // with the AND word before they are put into the busy-day text.
                    ArrayList<String> parts = new ArrayList<>();

                    if (examsToday > 0) parts.add(rh.getQuantityString2(R.plurals.text_examCount, examsToday));
                    if (eventsToday > 0) parts.add(rh.getQuantityString2(R.plurals.text_eventCount, eventsToday));
                    if (assignmentsToday > 0) parts.add(rh.getQuantityString2(R.plurals.text_assignmentCount, assignmentsToday));
                    if (tasksToday > 0) parts.add(rh.getQuantityString2(R.plurals.text_taskCount, tasksToday));

                    String conjunction = AppUtils.joinWithConjunction(parts, ConjunctionWord.AND);
                    body = context.getString(R.string.text_busyDaySummary, conjunction);
                }

                Intrinsics.checkNotNull(body);
                String channel = "__channel_day_summary";
                String category = "reminder";
                Intrinsics.checkNotNull(today);

                // The summary has no group and no action ids. Its date is today, so tapping it
                // opens MainActivity at today.
                postNotification(context, new NotificationInfo(
                        1234, channel, title, body, today,
                        null, category, null, null, null, null, null, null, 16288));

                break;
            }

            // Exam reminder. It needs a non-empty uuid extra, the exams preference (on by default)
            // and a cached exam with that uuid. If any of these is missing, nothing is posted.
            case 101: {
                String examUuid = intent.getStringExtra("__arg_uuid");
                if (examUuid != null && examUuid.length() != 0) {
                    SharedPreferences prefs = CacheStoreKt.getDefaultPreferences(context);
                    if (prefs.getBoolean("key_exams__notify", true)) {
                        List examsList = CacheStoreKt.getCacheExams(context);

                        found = null;
                        for (Object o : (Iterable) examsList) {
                            if (Intrinsics.areEqual(((Exam) o).uuid, examUuid)) {
                                found = o;
                                break;
                            }
                        }

                        Exam exam = (Exam) found;
                        if (exam != null) {
                            // The body combines the exam's subject title with its start time,
                            // formatted in the SHORT style.
                            String subjectTitle = exam.subject.title;
                            String startTime = AppUtils.formatTime(exam.startTime, FormatStyle.SHORT);

                            String title = exam.title;
                            // A blank exam title, such as an empty or whitespace-only one, falls
                            // back to the generic upcoming-exam title.
                            if (StringsKt.isBlank(title)) {
                                title = context.getString(R.string.title_upcomingExam);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            }

                            String body = context.getString(R.string.text_upcomingExam, subjectTitle, startTime);
                            Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                            String channel = "__channel_exams";
                            LocalDate date = exam.date;
                            String group = "__notification_group_exams";
                            String location = exam.location;

                            // Uses the alarm id as the notification id, so each exam alarm updates
                            // its own notification. The exam's location goes into the
                            // NotificationInfo, but none of the action buttons are set.
                            postNotification(context, new NotificationInfo(
                                    alarmId, channel, title, body, date, group, null,
                                    location, null, null, null, null, null, 16064));
                        }
                    }
                }
                break;
            }

            // Class event reminder. It is gated like exams, with its own events preference, and
            // the event is found by the uuid extra.
            case 102: {
                String eventUuid = intent.getStringExtra("__arg_uuid");
                if (eventUuid != null && eventUuid.length() != 0) {
                    SharedPreferences prefs = CacheStoreKt.getDefaultPreferences(context);
                    if (prefs.getBoolean("key_events__notify", true)) {
                        List eventsList = CacheStoreKt.getCacheEvents(context);

                        found = null;
                        for (Object o : (Iterable) eventsList) {
                            if (Intrinsics.areEqual(((Event) o).uuid, eventUuid)) {
                                found = o;
                                break;
                            }
                        }

                        Event event = (Event) found;
                        if (event != null) {
                            String startTime = AppUtils.formatTime(event.startTime, FormatStyle.SHORT);

                            CourseClass cc = event.self;
                            int titleRes;
                            // getNotificationTextIndex maps the class type to an index from 0 to
                            // 6. Both 0 and 1 use the generic class texts. Any other index throws
                            // NoWhenBranchMatchedException, which ends onReceive without posting
                            // anything.
                            switch (AppUtilsKt.getNotificationTextIndex(cc.type)) {
                                case 0:
                                case 1:
                                    titleRes = R.string.title_upcomingClass;
                                    break;
                                case 2:
                                    titleRes = R.string.title_upcomingLab;
                                    break;
                                case 3:
                                    titleRes = R.string.title_upcomingLecture;
                                    break;
                                case 4:
                                    titleRes = R.string.title_upcomingPractical;
                                    break;
                                case 5:
                                    titleRes = R.string.title_upcomingSeminar;
                                    break;
                                case 6:
                                    titleRes = R.string.title_upcomingStudyGroup;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }

                            String title = context.getString(titleRes);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                            int bodyRes;
                            // The body uses the same index as the title, so the title and the body
                            // always describe the same kind of class.
                            switch (AppUtilsKt.getNotificationTextIndex(cc.type)) {
                                case 0:
                                case 1:
                                    bodyRes = R.string.text_upcomingClass;
                                    break;
                                case 2:
                                    bodyRes = R.string.text_upcomingLab;
                                    break;
                                case 3:
                                    bodyRes = R.string.text_upcomingLecture;
                                    break;
                                case 4:
                                    bodyRes = R.string.text_upcomingPractical;
                                    break;
                                case 5:
                                    bodyRes = R.string.text_upcomingSeminar;
                                    break;
                                case 6:
                                    bodyRes = R.string.text_upcomingStudyGroup;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }

                            // The body is filled with the event title from getEventTitle and the
                            // SHORT-formatted start time.
                            String eventTitle = AppUtilsKt.getEventTitle(event);
                            String body = context.getString(bodyRes, eventTitle, startTime);
                            Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                            String channel = "__channel_events";
                            LocalDate date = event.date;
                            String group = "__notification_group_events";
                            String location = cc.location;
                            // Event notifications are the only ones that carry a cancel-event id,
                            // which gives them the cancel button. The location here comes from the
                            // class, not from the event.
                            String cancelEventId = event.uuid;

                            postNotification(context, new NotificationInfo(
                                    alarmId, channel, title, body, date, group, null,
                                    location, cancelEventId, null, null, null, null, 15552));
                        }
                    }
                }
                break;
            }

            // Assignment due-date notice. It needs both the assignments preference (on by default)
            // and the due-date preference (off by default), so it stays silent until the user
            // turns the second one on.
            case 103: {
                String assignUuid = intent.getStringExtra("__arg_uuid");
                if (assignUuid != null && assignUuid.length() != 0) {
                    SharedPreferences prefs = CacheStoreKt.getDefaultPreferences(context);
                    if (prefs.getBoolean("key_assignments__notify", true)) {
                        SharedPreferences prefs2 = CacheStoreKt.getDefaultPreferences(context);
                        if (prefs2.getBoolean("key_assignments__notify_on_due_date", false)) {
                            List assignList = CacheStoreKt.getCacheAssignments(context);

                            found = null;
                            for (Object o : (Iterable) assignList) {
                                if (Intrinsics.areEqual(((Assignment) o).uuid, assignUuid)) {
                                    found = o;
                                    break;
                                }
                            }

                            Assignment assignment = (Assignment) found;
                            if (assignment != null) {
                                String subjectTitle = assignment.subject.title;

                                String title = assignment.title;
                                // A blank assignment title falls back to the generic
                                // upcoming-assignment title. The body only names the subject.
                                if (StringsKt.isBlank(title)) {
                                    title = context.getString(R.string.title_upcomingAssignment);
                                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                }

                                String body = context.getString(R.string.text_upcomingAssignment, subjectTitle);
                                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                                String channel = "__channel_assignments";
                                LocalDate date = assignment.dueDate;
                                String group = "__notification_group_assignments";
                                String category = "reminder";
                                // Completed assignments get no mark-completed button. Otherwise
                                // the assignment's own uuid drives slot 3.
                                String markCompletedId = assignment.isCompleted ? null : assignment.uuid;

                                // The notification opens at the due date and offers no snooze.
                                postNotification(context, new NotificationInfo(
                                        alarmId, channel, title, body, date, group, category,
                                        null, null, markCompletedId, null, null, null, 15232));
                            }
                        }
                    }
                }
                break;
            }

            // Assignment reminder. It needs the assignments preference and a cached assignment
            // with a non-null reminder time. The due-date preference is not checked here.
            case 104: {
                String assignUuid = intent.getStringExtra("__arg_uuid");
                if (assignUuid != null && assignUuid.length() != 0) {
                    SharedPreferences prefs = CacheStoreKt.getDefaultPreferences(context);
                    if (prefs.getBoolean("key_assignments__notify", true)) {
                        List assignList = CacheStoreKt.getCacheAssignments(context);

                        found = null;
                        for (Object o : (Iterable) assignList) {
                            if (Intrinsics.areEqual(((Assignment) o).uuid, assignUuid)) {
                                found = o;
                                break;
                            }
                        }

                        Assignment assignment = (Assignment) found;
                        if (assignment != null) {
                            LocalDateTime reminder = assignment.reminder;
                            if (reminder != null) {
                                String subjectTitle = assignment.subject.title;

                                String title = assignment.title;
                                if (StringsKt.isBlank(title)) {
                                    title = context.getString(R.string.title_assignmentReminder);
                                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                }

                                String body = context.getString(R.string.text_assignmentReminder, subjectTitle);
                                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                                String channel = "__channel_assignments";
                                // The notification's date is the reminder's calendar date, not the
                                // due date, so tapping it opens MainActivity at the day the
                                // reminder fired.
                                LocalDate date = reminder.toLocalDate();
                                Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");

                                String group = "__notification_group_assignments";
                                String category = "reminder";
                                String markCompletedId = assignment.isCompleted ? null : assignment.uuid;
                                // Snooze is offered whether or not the assignment is completed,
                                // while mark-completed appears only for unfinished assignments.
                                String snoozeId = assignment.uuid;

                                postNotification(context, new NotificationInfo(
                                        alarmId, channel, title, body, date, group, category,
                                        null, null, markCompletedId, snoozeId, null, null, 13184));
                            }
                        }
                    }
                }
                break;
            }

            // New Year greeting. There is no preference or lookup, and it uses the fixed id 1235
            // on the other channel with today's date.
            case 105: {
                String title = context.getString(R.string.title_happyNewYear);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                String body = context.getString(R.string.text_happyNewYear);
                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                LocalDate today = LocalDate.now();
                Intrinsics.checkNotNullExpressionValue(today, "now(...)");

                postNotification(context, new NotificationInfo(
                        1235, "__channel_other", title, body, today, null, "status",
                        null, null, null, null, null, null, 16160));
                break;
            }

            // Task reminder. It needs the tasks preference (on by default) and a cached task with
            // a non-null reminder time. A missing task or reminder ends the case silently.
            case 106: {
                String taskUuid = intent.getStringExtra("__arg_uuid");
                if (taskUuid != null && taskUuid.length() != 0) {
                    SharedPreferences prefs = CacheStoreKt.getDefaultPreferences(context);
                    if (prefs.getBoolean("key_tasks__notify", true)) {
                        List tasksList = CacheStoreKt.getCacheTasks(context);

                        found = null;
                        for (Object o : (Iterable) tasksList) {
                            if (Intrinsics.areEqual(((Task2) o).uuid, taskUuid)) {
                                found = o;
                                break;
                            }
                        }

                        Task2 task = (Task2) found;
                        if (task != null) {
                            LocalDateTime reminder = task.reminder;
                            if (reminder != null) {
                                String title = task.title;
                                if (StringsKt.isBlank(title)) {
                                    title = context.getString(R.string.title_taskReminder);
                                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                }

                                // Unlike the other per-item types, the body is a fixed string, and
                                // only the title comes from the task.
                                String body = context.getString(R.string.text_taskReminder);
                                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                                String channel = "__channel_tasks";
                                LocalDate date = reminder.toLocalDate();
                                Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");

                                String group = "__notification_group_tasks";
                                String category = "reminder";
                                // The assignment mark-completed field stays null, so slot 3 is
                                // taken only by the task action below.
                                String markCompletedId = null;

                                // Mark-completed is offered only for unfinished tasks. Snooze is
                                // always offered with the task's uuid.
                                String markTaskCompletedId = task.isCompleted ? null : task.uuid;
                                String snoozeTaskId = task.uuid;

                                postNotification(context, new NotificationInfo(
                                        alarmId, channel, title, body, date, group, category,
                                        null, null, markCompletedId, null, markTaskCompletedId, snoozeTaskId, 3968));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
