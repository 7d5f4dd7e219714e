package app.calendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.torlatix.models.RepeatType;
import app.util.AppUtils;

import com.valmevel.torlatix.ui.calendar.Term;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.calendar.CalendarDayView;

/** The calendar's day cells mark the day's holidays and lessons. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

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
