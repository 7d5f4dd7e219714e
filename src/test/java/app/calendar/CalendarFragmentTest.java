package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.data.SaveUtils;
import app.torlatix.models.Assignment;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.torlatix.models.RepeatType;
import app.util.AppUtils;

import com.valmevel.torlatix.ui.calendar.Term;
import com.valmevel.torlatix.ui.views.CalendarView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import ui.calendar.CalendarDayView;
import ui.calendar.CalendarMode;
import ui.calendar.CalendarPager;
import ui.calendar.WeekGridView;

/** The calendar's day cells mark the day's holidays, lessons and assignments (one saved while it is open too). */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

	/** Each test's Application, not the first one, which the lifecycle library's static factory keeps. */
	@Before
	public void factoryOfThisTestsApplication() {
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@Test
	public void dayShowsItsHolidayAndLesson() throws InterruptedException {
		Term term = new Term("Physics");
		LocalDate day = LocalDate.now();
		saveLesson(term, day);
		AppUtils.validOrNull(new Holiday(UUID.randomUUID().toString(), "Fair", HolidayType.ONCE, day, 1,
				new ArrayList(), LocalDateTime.now()), null);

		List<CalendarDayView> cells = show();
		// A second lesson on another shown day, seen by a calendar opened after it.
		LocalDate other = cells.get(day.equals(cells.get(0).date) ? 1 : 0).date;
		saveLesson(term, other);
		cells = show();
		int marked = 0;
		for (CalendarDayView cell : cells) {
			// The holiday's bookmark with no lesson dot in the next slot (a holiday keeps its day's
			// classes off); the other day's lesson shows its dot in the first slot; other days, neither.
			boolean isDay = day.equals(cell.date);
			assertEquals(cell.date.toString(), isDay ? View.VISIBLE : View.GONE, cell.bookmarkIcon.getVisibility());
			assertEquals(cell.date.toString(), View.GONE, cell.dot2.getVisibility());
			assertEquals(cell.date.toString(), other.equals(cell.date) ? View.VISIBLE : View.GONE, cell.dot1.getVisibility());
			marked += isDay ? 1 : 0;
		}
		assertEquals(1, marked);
	}

	/**
	 * Two swipes to the next week stay, the shown page holds that week and the month pager follows to
	 * its month; in the month view a swipe to the next month stays and the week pager follows into it
	 * (the week of its 1st).
	 */
	@Test
	public void swipesStayAndTheOtherPagerFollows() throws InterruptedException {
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		CalendarFragment fragment = new CalendarFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		settle();
		CalendarView calendar = fragment.binding.calendarView;
		CalendarPager weeks = calendar.weeklyView;
		CalendarPager months = calendar.monthlyView;
		LocalDate today = LocalDate.now();
		calendar.switchMode(CalendarMode.WEEKLY, 1f);
		settle();
		for (int swipe = 0; swipe < 2; swipe++) {
			weeks.setCurrentItem(weeks.getCurrentItem() + 1, true);
			settle();
		}
		assertEquals(2, weeks.currentPosition);
		assertTrue(dates(((WeekGridView) weeks.pagerAdapter.getPages().get(weeks.getCurrentItem())).dayViews)
				.contains(today.plusWeeks(2)));
		assertEquals(YearMonth.from(today.plusWeeks(2)), YearMonth.now().plusMonths(months.currentPosition));

		calendar.switchMode(CalendarMode.MONTHLY, 1f);
		settle();
		int month = months.currentPosition;
		months.setCurrentItem(months.getCurrentItem() + 1, true);
		settle();
		assertEquals(month + 1, months.currentPosition);
		LocalDate first = YearMonth.now().plusMonths(month + 1).atDay(1);
		assertEquals(AppUtils.startOfWeek(first, weeks.weekStart),
				AppUtils.startOfWeek(today.plusWeeks(weeks.currentPosition), weeks.weekStart));
		host.finish();
	}

	/** An assignment saved while the calendar is open marks its due day with a dot. */
	@Test
	public void assignmentSavedWhileOpenMarksItsDueDay() throws InterruptedException {
		Term term = new Term("Biology");
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarFragment()).commitNow();
		settle();
		List<CalendarDayView> cells = new ArrayList<>();
		collect(host.getWindow().getDecorView(), cells);
		CalendarDayView free = null;
		for (CalendarDayView cell : cells) {
			free = free == null && cell.marksContainer.getVisibility() == View.GONE ? cell : free;
		}
		Assignment essay = SaveUtils.saveAssignment(new Assignment(UUID.randomUUID().toString(), "Essay", "", term.subject,
				free.date, null, false, false, new ArrayList(), LocalDateTime.now()), null);
		settle();
		assertEquals(View.VISIBLE, free.dot1.getVisibility());
		// the other tests here expect no other marks
		AppUtils.semesterDocument("assignments", essay.uuid).delete();
		host.finish();
	}

	private static List<LocalDate> dates(List<CalendarDayView> cells) {
		List<LocalDate> dates = new ArrayList<>();
		for (CalendarDayView cell : cells) {
			dates.add(cell.date);
		}
		return dates;
	}

	private static void settle() throws InterruptedException {
		for (int i = 0; i < 5; i++) {
			Thread.sleep(200);
			ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
	}

	private static void saveLesson(Term term, LocalDate day) {
		AppUtils.saveLesson(new CourseClass(UUID.randomUUID().toString(), "", term.subject, ClassType.DEFAULT,
				RepeatType.ONCE, new ArrayList(), day, LocalTime.of(10, 0), LocalTime.of(11, 0), "", null,
				new ArrayList(), LocalDateTime.now()), null);
	}

	/** Opens the calendar and returns its shown day cells once the day lists' debounce has emitted. */
	private static List<CalendarDayView> show() throws InterruptedException {
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarFragment()).commitNow();
		for (int i = 0; i < 5; i++) {
			Thread.sleep(500);
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
		List<CalendarDayView> cells = new ArrayList<>();
		collect(host.getWindow().getDecorView(), cells);
		host.finish();
		return cells;
	}

	private static void collect(View view, List<CalendarDayView> cells) {
		if (view instanceof CalendarDayView && ((CalendarDayView) view).date != null && view.isShown()) {
			cells.add((CalendarDayView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), cells);
			}
		}
	}
}
