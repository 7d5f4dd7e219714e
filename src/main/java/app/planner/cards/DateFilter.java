/*
 * Ten shared two-argument functions, one per index, that the agenda's derived LiveData apply to a
 * source value and the selected date. Indexes 1 to 5 go through filterByDate, which keeps the
 * items of one model type dated on the selected day. Holidays match when the day falls inside
 * them, and events and exams come back sorted. The other indexes return the ad item, a
 * subscription or a Boolean. byEventDate filters assignments and byDueDate filters events, so
 * check the index rather than the name.
 */
package app.planner.cards;

import app.ads.AdItem;
import app.lambdas.ComparatorLambda;
import app.torlatix.models.Assignment;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Holiday;
import models.Purchase2;
import app.torlatix.models.Semester;
import app.torlatix.models.Task2;
import app.util.AppUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DateFilter extends Lambda implements Function2 {
	public static final DateFilter selectedOnly = new DateFilter(0);
	public static final DateFilter byEventDate = new DateFilter(1);
	public static final DateFilter byDueDate = new DateFilter(2);
	public static final DateFilter byStartDate = new DateFilter(3);
	public static final DateFilter byOccursOn = new DateFilter(4);
	public static final DateFilter byReminderDate = new DateFilter(5);
	public static final DateFilter byWeekday = new DateFilter(6);
	public static final DateFilter byLiveEvent = new DateFilter(7);
	public static final DateFilter endDateEquals = new DateFilter(8);
	public static final DateFilter startDateEquals = new DateFilter(9);

	// Selects the branch in both filterByDate and invoke; any index above 9 falls into the default
	// branches.
	public final int index;

	public DateFilter(int index) {
		super(2);
		this.index = index;
	}

	// Returns a new list on each call and leaves the input list as it was. With a null
	// selectedDate, Intrinsics.areEqual matches only items whose date is also null.
	public final List filterByDate(LocalDate selectedDate, List list) {
		switch (index) {
			// Index 1 keeps assignments whose dueDate equals the selected date, in input order.
			case 1: {
				List<Assignment> selected = new ArrayList<>();
				for (Assignment assignment : (List<Assignment>) list) {
					if (Intrinsics.areEqual(assignment.dueDate, selectedDate)) {
						selected.add(assignment);
					}
				}
				return selected;
			}
			case 2: {
				List<Event> selected = new ArrayList<>();
				for (Event event : (List<Event>) list) {
					if (Intrinsics.areEqual(event.date, selectedDate)) {
						selected.add(event);
					}
				}
				// Only events here and exams below are sorted, by ComparatorLambda 12 and 13; the
				// other branches return matches in input order.
				return CollectionsKt.sortedWith(selected, new ComparatorLambda(12));
			}
			case 3: {
				List<Exam> selected = new ArrayList<>();
				for (Exam exam : (List<Exam>) list) {
					if (Intrinsics.areEqual(exam.date, selectedDate)) {
						selected.add(exam);
					}
				}
				return CollectionsKt.sortedWith(selected, new ComparatorLambda(13));
			}
			case 4: {
				List<Holiday> selected = new ArrayList<>();
				for (Holiday holiday : (List<Holiday>) list) {
					// Holidays match through AppUtils.isDateInHoliday rather than by equality on
					// one date.
					if (AppUtils.isDateInHoliday(holiday, selectedDate)) {
						selected.add(holiday);
					}
				}
				return selected;
			}
			// Index 5, byReminderDate, lands here: Task2 items are kept when their date field
			// equals selectedDate.
			default: {
				List<Task2> selected = new ArrayList<>();
				for (Task2 task : (List<Task2>) list) {
					if (Intrinsics.areEqual(task.date, selectedDate)) {
						selected.add(task);
					}
				}
				return selected;
			}
		}
	}

	// Casts both arguments according to the index, so callers must pass them in the order each
	// branch expects; a wrong type fails with ClassCastException.
	@Override
	public final Object invoke(Object arg, Object date) {
		switch (index) {
			// Returns null when the flag is Boolean.TRUE and the ad item otherwise. For example, a
			// null flag, as before any value arrives, still yields the ad item.
			case 0: {
				Boolean selectedOnly = (Boolean) arg;
				AdItem adItem = (AdItem) date;
				return !Intrinsics.areEqual(selectedOnly, Boolean.TRUE) ? adItem : null;
			}
			case 1:
			case 2:
			case 3:
			case 4:
			// For these indexes the first argument is the list and the second the date.
			case 5: {
				List list = (List) arg;
				return filterByDate((LocalDate) date, list);
			}
			case 6: {
				LocalDate selected = (LocalDate) arg;
				DayOfWeek weekday = (DayOfWeek) date;
				// Here the date comes first and the weekday second, the reverse of the list cases.
				return AppUtils.isInLastTwoDaysOfWeek(selected, weekday);
			}
			case 7: {
				Purchase2 subscription = (Purchase2) arg;
				LocalDate selectedDate = (LocalDate) date;
				Object result = null;
				// The subscription is returned only if it is non-null, AppUtils.isAvailable
				// accepts it, and its expiryDate reduced to a LocalDate equals the selected date.
				// A null expiry never matches a non-null date.
				if (subscription != null && AppUtils.isAvailable(subscription)) {
					LocalDateTime expiryDate = subscription.expiryDate;
					if (Intrinsics.areEqual(expiryDate != null ? expiryDate.toLocalDate() : null, selectedDate)) {
						result = subscription;
					}
				}
				return result;
			}
			case 8: {
				Semester semester = (Semester) arg;
				LocalDate selectedDate = (LocalDate) date;
				// A null semester compares as null, so the result is true only when selectedDate
				// is also null.
				return Boolean.valueOf(Intrinsics.areEqual(semester != null ? semester.endDate : null, selectedDate));
			}
			// Index 9 and any higher index compare the semester's startDate in the same way.
			default: {
				Semester semester = (Semester) arg;
				LocalDate selectedDate = (LocalDate) date;
				return Boolean.valueOf(Intrinsics.areEqual(semester != null ? semester.startDate : null, selectedDate));
			}
		}
	}
}
