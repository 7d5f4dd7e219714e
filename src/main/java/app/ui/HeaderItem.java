/*
 * Immutable list section header with value equality over all five fields, with shared instances
 * kept as static constants. Each id comes from decrementing IdGenerator.lastId, so every new
 * header gets an id one below the last one taken. The constants are built in declaration order
 * during class initialization, so their ids follow that order.
 */
package app.ui;

import app.common.IdGenerator;
import com.valmevel.torlatix.R;
import hf.Intrinsics;

public final class HeaderItem {
    /**
     * defaults 20 is 4 plus 16: bit 4 nulls the title, which is already null, and bit 16 is not
     * checked, so the ad header keeps its id, the title_ad resource and advertisement true.
     */
    public static final HeaderItem AD_HEADER = new HeaderItem(--IdGenerator.lastId, Integer.valueOf(R.string.title_ad), null, true, 20);
    public static final HeaderItem ANNOUNCEMENT_HEADER = new HeaderItem(R.string.title_announcement, false);
    public static final HeaderItem INFO_HEADER = new HeaderItem(R.string.word_info, false);
    public static final HeaderItem EXAMS_HEADER = new HeaderItem(R.string.word_exams, false);
    public static final HeaderItem CLASSES_HEADER = new HeaderItem(R.string.word_classes, false);
    public static final HeaderItem ASSIGNMENTS_HEADER = new HeaderItem(R.string.word_assignments, false);
    public static final HeaderItem TASKS_HEADER = new HeaderItem(R.string.word_tasks, false);
    public static final HeaderItem GRADES_HEADER = new HeaderItem(R.string.word_grades, false);
    public static final HeaderItem HOLIDAYS_HEADER = new HeaderItem(R.string.word_holidays, false);
    public static final HeaderItem INSTRUCTORS_HEADER = new HeaderItem(R.string.word_instructors, false);
    public static final HeaderItem SEMESTERS_HEADER = new HeaderItem(R.string.word_semesters, false);
    public static final HeaderItem SUBJECTS_HEADER = new HeaderItem(R.string.word_subjects, false);
    /**
     * OVERDUE is the only constant created with highlight true.
     */
    public static final HeaderItem OVERDUE_HEADER = new HeaderItem(R.string.text_overdue, true);
    public static final HeaderItem EARLIER_HEADER = new HeaderItem(R.string.text_earlier, false);
    public static final HeaderItem LAST_MONTH_HEADER = new HeaderItem(R.string.text_lastMonth, false);
    public static final HeaderItem EARLIER_THIS_MONTH_HEADER = new HeaderItem(R.string.text_earlierThisMonth, false);
    public static final HeaderItem LAST_WEEK_HEADER = new HeaderItem(R.string.text_lastWeek, false);
    public static final HeaderItem EARLIER_THIS_WEEK_HEADER = new HeaderItem(R.string.text_earlierThisWeek, false);
    public static final HeaderItem YESTERDAY_HEADER = new HeaderItem(R.string.text_yesterday, false);
    public static final HeaderItem TODAY_HEADER = new HeaderItem(R.string.text_today, false);
    public static final HeaderItem TOMORROW_HEADER = new HeaderItem(R.string.text_tomorrow, false);
    public static final HeaderItem LATER_THIS_WEEK_HEADER = new HeaderItem(R.string.text_laterThisWeek, false);
    public static final HeaderItem NEXT_WEEK_HEADER = new HeaderItem(R.string.text_nextWeek, false);
    public static final HeaderItem LATER_THIS_MONTH_HEADER = new HeaderItem(R.string.text_laterThisMonth, false);
    public static final HeaderItem NEXT_MONTH_HEADER = new HeaderItem(R.string.text_nextMonth, false);
    public static final HeaderItem LATER_HEADER = new HeaderItem(R.string.text_later, false);
    public static final HeaderItem ATTENDANCE_CARD_HEADER = new HeaderItem(R.string.title_attendanceCard,false);
    public static final HeaderItem ATTENDANCE_HEADER = new HeaderItem(R.string.word_attendance,false);
    public final long headerId;
    public final Integer titleResId;
    public final String title;
    /**
     * True only for the ad header among the constants; equals and hashCode both include it.
     */
    public final boolean advertisement;
    public final boolean highlight;

    // Set bits in defaults replace the matching arguments with their default values.
    public HeaderItem(long DisplayName, Integer Id, String title, boolean viewHolder, int defaults) {
        this(DisplayName, (defaults & 2) != 0 ? null : Id, (defaults & 4) != 0 ? null : title, (defaults & 8) != 0 ? false : viewHolder, false);
    }

    @Override
    public final boolean equals(Object other) {
        // Headers are equal only when id, title resource, literal title, advertisement and
        // highlight all match, so two TODAY-like headers with different ids differ.
        if (this == other)
            return true;
         if (!(other instanceof HeaderItem))
            return false;
        HeaderItem t = (HeaderItem) other;
        long nLong = t.headerId;
        if (this.headerId != nLong) return false;
        if (!Intrinsics.areEqual(this.titleResId,t.titleResId)) return false;

         if (!Intrinsics.areEqual(this.title,t.title)) return false;
        if (this.advertisement!=t.advertisement)
            return false;
        return this.highlight == t.highlight;


    }

    @Override
    public final int hashCode() {
        long headerId = this.headerId;
        Integer titleResId = this.titleResId;
        // The long id is folded as (int)(id ^ id >>> 32) and nulls hash to 0, with 31 as the
        // multiplier at each step.
        int result = ((int) (headerId ^ headerId >>> 32) * 31 + (titleResId == null ? 0 : titleResId.hashCode())) * 31;
        String title = this.title;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the hash
        // agrees with equals over the same five fields.
        return ((result + (title != null ? title.hashCode() : 0)) * 31 + (advertisement ? 1231 : 1237)) * 31 + (highlight ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Header(id=");
        stringBuilder.append(this.headerId);
        stringBuilder.append(", titleResId=");
        stringBuilder.append(this.titleResId);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", advertisement=");
        stringBuilder.append(this.advertisement);
        stringBuilder.append(", highlight=");
        stringBuilder.append(this.highlight);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public HeaderItem(long DisplayName, Integer Id, String title, boolean viewHolder, boolean highlight) {
        this.headerId = DisplayName;
        this.titleResId = Id;
        this.title = title;
        this.advertisement = viewHolder;
        this.highlight = highlight;
    }

    /**
     * Shorthand for a plain header: a fresh id, a resource title, no literal title and no ad flag.
     */
    public HeaderItem(int titleResId,boolean highlight) {
        this(--IdGenerator.lastId,(Integer)titleResId, null,false,highlight);
    }
}
