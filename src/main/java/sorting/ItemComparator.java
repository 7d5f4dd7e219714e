package sorting;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import app.torlatix.models.Event;
import app.torlatix.models.Subject;
import app.util.AppUtils;
import attendance.ScheduleListAdapter;

/**
 * An order that needs the list it sorts for. Kind 5: the subject list by each subject's next
 * class among the adapter's events (held in its card field), the soonest first; subjects with no
 * next class come last.
 */
public final class ItemComparator implements Comparator<Object> {
    public final ScheduleListAdapter adapter;
    public final int kind;

    public ItemComparator(ScheduleListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        LocalDateTime firstStart = nextClassStart((Subject) first);
        LocalDateTime secondStart = nextClassStart((Subject) second);
        if (firstStart == null || secondStart == null) {
            return firstStart == null ? (secondStart == null ? 0 : 1) : -1;
        }
        return firstStart.compareTo(secondStart);
    }

    private LocalDateTime nextClassStart(Subject subject) {
        Event next = AppUtils.findNextEventForCourse(subject, (List) this.adapter.card);
        return next != null ? next.date.atTime(next.startTime) : null;
    }
}
