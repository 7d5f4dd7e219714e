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
		AppUtils.saveLesson(new CourseClass(UUID.randomUUID().toString(), "", term.subject, ClassType.DEFAULT,
				RepeatType.ONCE, new ArrayList(), day, LocalTime.of(10, 0), LocalTime.of(11, 0), "", null,
				new ArrayList(), LocalDateTime.now()), null);
		AppUtils.validOrNull(new Holiday(UUID.randomUUID().toString(), "Fair", HolidayType.ONCE, day, 1,
				new ArrayList(), LocalDateTime.now()), null);

		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarFragment()).commitNow();
		// The day lists follow their sources through a debounce: let its delayed emits run.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
		List<CalendarDayView> cells = new ArrayList<>();
		collect(host.getWindow().getDecorView(), cells);
		int marked = 0;
		for (CalendarDayView cell : cells) {
			// The holiday's bookmark, then the lesson's dot in the next slot; other days show neither.
			boolean isDay = day.equals(cell.date);
			assertEquals(cell.date.toString(), isDay ? View.VISIBLE : View.GONE, cell.bookmarkIcon.getVisibility());
			assertEquals(cell.date.toString(), isDay ? View.VISIBLE : View.GONE, cell.dot2.getVisibility());
			marked += isDay ? 1 : 0;
		}
		assertEquals(1, marked);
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
