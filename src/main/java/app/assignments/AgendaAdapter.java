/*
 * Lays out an agenda of assignments for a RecyclerView as one flat list of date-group headers, an
 * optional ad row and assignment rows. The caller sets selectedDate and firstDayOfWeek, calls
 * computeDateBoundaries to fill the range fields, fills items, and then calls groupItems.
 * groupItems files each assignment under the first header whose range holds its due date and
 * passes the ordered list to i. Per row, c maps the item's class to a view type code, f inflates a
 * layout and builds the holder for that code, e binds the item to that holder, and b supplies an
 * id.
 */
package app.assignments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdItem;
import app.calendar.NativeAdViewHolder;
import app.torlatix.models.Assignment;
import app.ui.CourseLabelViewHolder;
import app.ui.HeaderItem;
import app.util.AppUtils;

import com.valmevel.torlatix.R;

import androidx.recyclerview.widget.AsyncDifferConfig;
import d2.l0_2;
import d2.t1_2;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class AgendaAdapter extends l0_2 {

    /**
     * Anchor for every relative range; TODAY_HEADER means this date, which need not be the current
     * day.
     */
    public LocalDate selectedDate;
    /**
     * Passed to AppUtils.startOfWeek and endOfWeek, so it decides where this week, and through it
     * last and next week, begin and end.
     */
    public DayOfWeek firstDayOfWeek;
    /**
     * When non-null, groupItems puts it at the very top of the list under AD_HEADER.
     */
    public AdItem adItem;
    /**
     * query and listItem are handed to every assignment holder in e before it binds.
     */
    public String query;
    public ListEntry listItem;
    /**
     * Raw input for groupItems; each element is cast to Assignment, so an element of any other
     * type throws ClassCastException.
     */
    public List items;
    public LocalDate yesterday; // previous day of selected date
    public LocalDate tomorrow; // next day of selected date
    /**
     * These boundary fields stay null until computeDateBoundaries runs; groupItems compares due
     * dates against them, so calling it first can throw a NullPointerException at the first
     * compareTo on a null boundary.
     */
    public LocalDate thisWeekstart; // first day of the current week
    public LocalDate thisWeekend; // last day of the current week
    public LocalDate lastWeekstart; // first day of the previous week
    public LocalDate nextWeekend; // last day of the next week
    public LocalDate thisMonthStart; // first day of the current month
    public LocalDate thisMonthEnd; // last day of the current month
    public LocalDate lastMonthStart; // first day of the previous month
    public LocalDate nextMonthEnd; // last day of the next month

    /**
     * A header gives 0, an ad 1 and an assignment 2, and any other class also falls back to 0. f
     * turns these codes into layouts through ItemType.ITEM_TYPES, so the two must stay in step.
     */
    @Override
    public int c(int position) {
        Object item = h(position);
        int viewType = 0;
        if (item instanceof HeaderItem) viewType = 0;
        else if (item instanceof AdItem) viewType = 1;
        else if (item instanceof Assignment) viewType = 2;
        return viewType;
    }

    /**
     * Ids come from the row itself: a header's headerId, an assignment's getHash(), a fixed
     * constant for the ad, and -1 for any other class.
     */
    @Override
    public long b(int position) {
        Object item = h(position);
        if (item instanceof HeaderItem) return ((HeaderItem) item).headerId;
        else
            // the ad row always has the same id
            return item instanceof AdItem ? 4321L : item instanceof Assignment ? ((Assignment) item).getHash() : -1;

    }

    /**
     * The casts rely on f having built the holder for the view type that c returned for this
     * position; a header row given an assignment holder would throw ClassCastException.
     */
    @Override
    public void e(final t1_2 holder, final int position) {
        Object item = h(position);
        if (item instanceof HeaderItem) {
            CourseLabelViewHolder labelViewHolder = (CourseLabelViewHolder) holder;
            labelViewHolder.bind((HeaderItem) item);
        } else if (item instanceof AdItem) {
            NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
            adViewHolder.bindNativeAd((AdItem) item);
        } else if (item instanceof Assignment) {
            AssignmentViewHolder assignmentViewHolder = (AssignmentViewHolder) holder;
            // showDate, query and listItem are set on every bind, before bind is called, because
            // RecyclerView reuses holders across rows.
            assignmentViewHolder.showDate = true;
            assignmentViewHolder.query = query;
            assignmentViewHolder.listItem = listItem;
            assignmentViewHolder.bind((Assignment) item);
        }
    }

    /**
     * Two switches over the same type pick first the layout and then the holder class. If
     * ITEM_TYPES.get returns null for the code, switching on a null enum throws
     * NullPointerException before the default branch is reached.
     */
    @Override
    public t1_2 f(RecyclerView parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemType type = ItemType.ITEM_TYPES.get(viewType);
        View itemView;
        switch (type) {
            case HEADER:
                // Inflating with attachToRoot false lets the RecyclerView attach the view itself
                // while the parent's layout params still apply.
                itemView = inflater.inflate(R.layout.layout_header_object, parent, false);
                break;
            case ASSIGNMENT:
                itemView = inflater.inflate(R.layout.layout_assignment_object, parent, false);
                break;
            case AD:
                itemView = inflater.inflate(R.layout.layout_ad_object, parent, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        t1_2 holder;
        switch (type) {
            case HEADER:
                holder = new CourseLabelViewHolder(itemView);
                break;
            case ASSIGNMENT:
                holder = new AssignmentViewHolder(itemView);
                break;
            case AD:
                holder = new NativeAdViewHolder(itemView);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }

    /**
     * Groups the assignments under date headers and submits the resulting list.
     */
    public void groupItems() {
        //Read every assignment
        Map<HeaderItem, List<Assignment>> grouping = new LinkedHashMap<>();
        for (Object element : items) {
            Assignment assignment = (Assignment) element;
            LocalDate dueDate = assignment.getDueDate();
            HeaderItem header;
            // Branches are tried top to bottom and the first match wins, so overdue beats every
            // range, the single days beat the week ranges, and the week ranges beat the month
            // ranges. Only incomplete assignments are overdue; a completed one due before
            // selectedDate falls through to yesterday, a week or month range, or EARLIER.
            if (!assignment.isCompleted() && dueDate.compareTo(selectedDate) < 0) {
                header = HeaderItem.OVERDUE_HEADER;
            } else if (dueDate.equals(selectedDate)) {
                header = HeaderItem.TODAY_HEADER;
            } else if (dueDate.equals(yesterday)) {
                header = HeaderItem.YESTERDAY_HEADER;
            } else if (dueDate.equals(tomorrow)) {
                header = HeaderItem.TOMORROW_HEADER;
            } else if (dueDate.compareTo(thisWeekstart) >= 0 && dueDate.compareTo(yesterday) < 0) {
                header = HeaderItem.EARLIER_THIS_WEEK_HEADER;
            } else if (dueDate.compareTo(tomorrow) > 0 && dueDate.compareTo(thisWeekend) <= 0) {
                header = HeaderItem.LATER_THIS_WEEK_HEADER;
            } else if (dueDate.compareTo(lastWeekstart) >= 0 && dueDate.compareTo(thisWeekstart) < 0) {
                header = HeaderItem.LAST_WEEK_HEADER;
            } else if (dueDate.compareTo(thisWeekend) > 0 && dueDate.compareTo(nextWeekend) <= 0) {
                header = HeaderItem.NEXT_WEEK_HEADER;
            } else if (dueDate.compareTo(thisMonthStart) >= 0 && dueDate.compareTo(lastWeekstart) < 0) {
                header = HeaderItem.EARLIER_THIS_MONTH_HEADER;
            } else if (dueDate.compareTo(nextWeekend) > 0 && dueDate.compareTo(thisMonthEnd) <= 0) {
                header = HeaderItem.LATER_THIS_MONTH_HEADER;
            } else if (dueDate.compareTo(lastMonthStart) >= 0 && dueDate.compareTo(thisMonthStart) < 0) {
                header = HeaderItem.LAST_MONTH_HEADER;
            } else if (dueDate.compareTo(thisMonthEnd) > 0 && dueDate.compareTo(nextMonthEnd) <= 0) {
                header = HeaderItem.NEXT_MONTH_HEADER;
            } else if (dueDate.compareTo(lastMonthStart) < 0) {
                header = HeaderItem.EARLIER_HEADER;
            } else if (dueDate.compareTo(nextMonthEnd) > 0) {
                header = HeaderItem.LATER_HEADER;
            } else {
                header = HeaderItem.ASSIGNMENTS_HEADER;
            }

            // Lists are created on first use, so a header with no assignments never gets a map
            // entry.
            List<Assignment> assignments = grouping.get(header);
            if (assignments == null) {
                assignments = new ArrayList<>();
                grouping.put(header, assignments);
            }
            assignments.add(assignment);
        }

        // The output order is fixed by the sequence below, not by the map's insertion order:
        // overdue first, then the ranges from oldest to newest, with the catch-all group last.
        List<Object> all = new ArrayList<>();

        // add advertisement
        if (adItem != null) {
            // The ad header and ad row go in first, so the ad sits at the top whatever the
            // assignments are.
            HeaderItem header = HeaderItem.AD_HEADER;
            all.add(header);
            all.add(adItem);
        }

        HeaderItem header = HeaderItem.OVERDUE_HEADER;
        List<Assignment> assignments = grouping.get(header);
        // A header is added only when at least one assignment follows it, so empty groups leave no
        // lone header.
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.EARLIER_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.LAST_MONTH_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.EARLIER_THIS_MONTH_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.LAST_WEEK_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.EARLIER_THIS_WEEK_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.YESTERDAY_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.TODAY_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.TOMORROW_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.LATER_THIS_WEEK_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.NEXT_WEEK_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.LATER_THIS_MONTH_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.NEXT_MONTH_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.LATER_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }

        header = HeaderItem.ASSIGNMENTS_HEADER;
        assignments = grouping.get(header);
        if (assignments != null && !assignments.isEmpty()) {
            all.add(header);
            all.addAll(assignments);
        }
        // The list passed to i mixes HeaderItem, AdItem and Assignment objects, the same three
        // classes that c, b and e tell apart.
        i(all);
    }

    /**
     * Computes the date boundaries relative to the selected date.
     * The boundaries are used to group the assignments by their date.
     */
    public void computeDateBoundaries() {
        // Every boundary is derived from selectedDate and firstDayOfWeek, so both must be set
        // before this runs, and it must run again whenever either one changes.
        yesterday = selectedDate.minusDays(1);
        tomorrow = selectedDate.plusDays(1);
        thisWeekstart = AppUtils.startOfWeek(selectedDate, firstDayOfWeek);
        thisWeekend = AppUtils.endOfWeek(selectedDate, firstDayOfWeek);
        // Last week's start is this week's start shifted back seven days, and next week's end is
        // this week's end shifted forward seven days.
        lastWeekstart = thisWeekstart.minusWeeks(1);
        nextWeekend = thisWeekend.plusWeeks(1);
        thisMonthStart = selectedDate.with(TemporalAdjusters.firstDayOfMonth());
        thisMonthEnd = selectedDate.with(TemporalAdjusters.lastDayOfMonth());
        // minusMonths on the first of a month always lands on the first of the previous month.
        lastMonthStart = thisMonthStart.minusMonths(1);
        // Taking lastDayOfMonth after moving one month past thisMonthStart gives the real end of
        // next month, for example the 30th when next month has 30 days, whatever day selectedDate
        // is.
        nextMonthEnd = thisMonthStart.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth());
    }

    /**
     * Only forwards the diff configuration to the superclass; the dates, items and adItem stay
     * null until they are set through the public fields.
     */
    public AgendaAdapter(AsyncDifferConfig diffConfig) {
        super(diffConfig);
    }
}
