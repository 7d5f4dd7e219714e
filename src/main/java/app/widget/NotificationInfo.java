/*
 * Holds one scheduled notification: its id, channel, title, body and date, plus an optional group,
 * category, priority, link and the ids its cancel, mark-completed and snooze actions refer to.
 * Every field is final and is set once by one of two constructors. The first takes a defaults mask
 * whose set bits replace optional arguments with fixed defaults. The second is fed by
 * deserialization with a seen mask, and its clear bits do the same. equals, hashCode and toString
 * each cover all fourteen fields.
 */
package app.widget;

import app.util.AppUtils;

import hf.Intrinsics;

import java.time.LocalDate;

public final class NotificationInfo {
    public static final NotificationInfoCompanion Companion = new NotificationInfoCompanion();
    public final int id;
    public final String channel;
    public final String title;
    public final String body;
    public final LocalDate date;
    public final String group;
    public final String category;
    /**
     * The defaults-mask constructor takes no priority argument, so only the deserialization
     * constructor can give a value other than 0 or 1.
     */
    public final int priority;
    public final String url;
    public final String cancelEventId;
    public final String markCompletedAssignmentId;
    public final String snoozeAssignmentId;
    public final String markCompletedTaskId;
    public final String snoozeTaskId;

    // Each set bit of defaultsMask replaces the matching optional argument with its default value.
    public NotificationInfo(int id, String channel, String title, String body, LocalDate date, String group, String category, String url, String cancelEventId, String markCompletedAssignmentId, String snoozeAssignmentId, String markCompletedTaskId, String snoozeTaskId, int defaultsMask) {
        // Category is resolved before the Intrinsics.p calls, so they receive the default and not
        // the argument. With bit 64 set the result is "event" whatever was passed; mask 96 (32 +
        // 64), for example, gives a null group and the category "event".
        String categoryValue = (defaultsMask & 64) != 0 ? "event" : category;
        Intrinsics.p(date, "date");
        Intrinsics.p(categoryValue, "category");
        this.id = id;
        this.channel = channel;
        this.title = title;
        this.body = body;
        this.date = date;
        this.group = (defaultsMask & 32) != 0 ? null : group;
        this.category = categoryValue;
        // The mask alone decides priority: bit 128 set gives 1 and clear gives 0, so mask 0 yields
        // priority 0.
        this.priority = (defaultsMask & 128) != 0 ? 1 : 0;
        this.url = (defaultsMask & 256) != 0 ? null : url;
        this.cancelEventId = (defaultsMask & 512) != 0 ? null : cancelEventId;
        this.markCompletedAssignmentId = (defaultsMask & 1024) != 0 ? null : markCompletedAssignmentId;
        this.snoozeAssignmentId = (defaultsMask & 2048) != 0 ? null : snoozeAssignmentId;
        this.markCompletedTaskId = (defaultsMask & 4096) != 0 ? null : markCompletedTaskId;
        // The same rule as the lines above with the test inverted: bit 8192 clear keeps the
        // argument and set gives null.
        this.snoozeTaskId = (defaultsMask & 8192) == 0 ? snoozeTaskId : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationInfo)) {
            return false;
        }
        NotificationInfo notificationInfo = (NotificationInfo) other;
        // Fields are compared in declaration order, ints with != and the rest through
        // Intrinsics.areEqual; the first difference returns false.
        if (this.id != notificationInfo.id || !Intrinsics.areEqual(this.channel, notificationInfo.channel) || !Intrinsics.areEqual(this.title, notificationInfo.title) || !Intrinsics.areEqual(this.body, notificationInfo.body) || !Intrinsics.areEqual(this.date, notificationInfo.date) || !Intrinsics.areEqual(this.group, notificationInfo.group) || !Intrinsics.areEqual(this.category, notificationInfo.category) || this.priority != notificationInfo.priority || !Intrinsics.areEqual(this.url, notificationInfo.url) || !Intrinsics.areEqual(this.cancelEventId, notificationInfo.cancelEventId) || !Intrinsics.areEqual(this.markCompletedAssignmentId, notificationInfo.markCompletedAssignmentId) || !Intrinsics.areEqual(this.snoozeAssignmentId, notificationInfo.snoozeAssignmentId) || !Intrinsics.areEqual(this.markCompletedTaskId, notificationInfo.markCompletedTaskId) || !Intrinsics.areEqual(this.snoozeTaskId, notificationInfo.snoozeTaskId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from id * 31, and channel, title and body are folded in through the
        // i_2.f helper with 31 as its last argument.
        int bodyHash = com.google.android.material.datepicker.i_2.f(this.body, com.google.android.material.datepicker.i_2.f(this.title, com.google.android.material.datepicker.i_2.f(this.channel, this.id * 31, 31), 31), 31);
        // date is dereferenced without a null check, so a null date throws NullPointerException
        // here.
        int dateHash = this.date.hashCode();
        String group = this.group;
        // A null group adds 0. priority is added unchanged after the category step, before the
        // next multiplication by 31.
        int categoryHash = com.google.android.material.datepicker.i_2.f(this.category, (((dateHash + bodyHash) * 31) + (group == null ? 0 : group.hashCode())) * 31, 31) + this.priority;
        String url = this.url;
        // Each remaining optional string follows one pattern: the running hash times 31, plus the
        // string's hash or 0 when it is null.
        int urlHash = (categoryHash * 31) + (url == null ? 0 : url.hashCode());
        String cancelEventId = this.cancelEventId;
        int cancelEventHash = (urlHash * 31) + (cancelEventId == null ? 0 : cancelEventId.hashCode());
        String markCompletedAssignmentId = this.markCompletedAssignmentId;
        int markAssignmentHash = (cancelEventHash * 31) + (markCompletedAssignmentId == null ? 0 : markCompletedAssignmentId.hashCode());
        String snoozeAssignmentId = this.snoozeAssignmentId;
        int snoozeAssignmentHash = (markAssignmentHash * 31) + (snoozeAssignmentId == null ? 0 : snoozeAssignmentId.hashCode());
        String markCompletedTaskId = this.markCompletedTaskId;
        int markTaskHash = (snoozeAssignmentHash * 31) + (markCompletedTaskId == null ? 0 : markCompletedTaskId.hashCode());
        String snoozeTaskId = this.snoozeTaskId;
        return (markTaskHash * 31) + (snoozeTaskId != null ? snoozeTaskId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces NotificationInfo(id=…, channel=…, …) with every field in declaration order; the
        // snoozeTaskId value and the closing parenthesis go to the i_2.k helper along with the
        // builder.
        return com.google.android.material.datepicker.i_2.k(new StringBuilder("NotificationInfo(id=").append(this.id)
                .append(", channel=").append(this.channel).append(", title=").append(this.title).append(", body=").append(this.body)
                .append(", date=").append(this.date).append(", group=").append(this.group).append(", category=").append(this.category)
                .append(", priority=").append(this.priority).append(", url=").append(this.url).append(", cancelEventId=").append(this.cancelEventId)
                .append(", markCompletedAssignmentId=").append(this.markCompletedAssignmentId).append(", snoozeAssignmentId=").append(this.snoozeAssignmentId)
                .append(", markCompletedTaskId=").append(this.markCompletedTaskId).append(", snoozeTaskId="), this.snoozeTaskId, ")");
    }

    /**
     * Each bit of seen1 marks one field that arrived, in declaration order: 1 for id up to 8192
     * for snoozeTaskId. The low five bits (31) cover id, channel, title, body and date, and all
     * five must be present.
     */
    public NotificationInfo(int seen1, int id, String channel, String title, String body, LocalDate date, String group, String category, int priority, String url, String cancelEventId, String markCompletedAssignmentId, String snoozeAssignmentId, String markCompletedTaskId, String snoozeTaskId) {
        // A missing required field is reported through throwMissingFields against the serializer's
        // descriptor. The throw null that follows raises NullPointerException if that call
        // returns, so construction never goes on without those fields.
        if (31 != (seen1 & 31)) {
            AppUtils.throwMissingFields(seen1, 31, NotificationInfoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.channel = channel;
        this.title = title;
        this.body = body;
        this.date = date;
        // From here on, a clear bit means the field was absent and it gets its default. For
        // example, seen1 = 95 (31 + 64) keeps the given category, leaves group null, sets priority
        // to 1 and sets url and every action id to null.
        if ((seen1 & 32) == 0) {
            this.group = null;
        } else {
            this.group = group;
        }
        if ((seen1 & 64) == 0) {
            this.category = "event";
        } else {
            this.category = category;
        }
        if ((seen1 & 128) == 0) {
            // An absent priority becomes 1 here, while the defaults-mask constructor gives 0 when
            // bit 128 is clear.
            this.priority = 1;
        } else {
            this.priority = priority;
        }
        if ((seen1 & 256) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen1 & 512) == 0) {
            this.cancelEventId = null;
        } else {
            this.cancelEventId = cancelEventId;
        }
        if ((seen1 & 1024) == 0) {
            this.markCompletedAssignmentId = null;
        } else {
            this.markCompletedAssignmentId = markCompletedAssignmentId;
        }
        if ((seen1 & 2048) == 0) {
            this.snoozeAssignmentId = null;
        } else {
            this.snoozeAssignmentId = snoozeAssignmentId;
        }
        if ((seen1 & 4096) == 0) {
            this.markCompletedTaskId = null;
        } else {
            this.markCompletedTaskId = markCompletedTaskId;
        }
        if ((seen1 & 8192) == 0) {
            this.snoozeTaskId = null;
        } else {
            this.snoozeTaskId = snoozeTaskId;
        }
    }
}
