/*
 * Walks AddExamActivity through each of its rows, checking the view model and the row text after
 * every pick. The rows are a typed title, a subject chosen by name, the smart date's "tomorrow"
 * and then a calendar date, a start and an end clock, and finally the duration switched to a
 * length. The saved exam comes back in the result intent, and its title must then appear in an
 * ExamsFragment hosted by a bare activity. The subject is saved first through AddSubjectActivity
 * under a random name so it can be chosen by its text. Opened again in viewing mode, the exam must
 * pick up a subject rename made from its subject row.
 */
package com.valmevel.torlatix.ui.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.valmevel.torlatix.ui.views.RowInput.choose;
import static com.valmevel.torlatix.ui.views.RowInput.pickDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickNumber;
import static com.valmevel.torlatix.ui.views.RowInput.pickTime;
import static com.valmevel.torlatix.ui.views.RowInput.switchMode;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.views.RowInput;

import app.data.DurationUnit;
import app.exam.ui.ExamsFragment;
import app.torlatix.models.Exam;
import app.torlatix.models.Subject;
import app.ui.EditMode;
import app.util.AppUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.FormatStyle;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * An exam filled in on the add screen through its rows' pickers (subject, date, start, end,
 * length) is saved and listed; viewed, its subject's screen hands back a rename made there.
 */
@RunWith(RobolectricTestRunner.class)
public class AddExamActivityTest {

	@Test
	public void savedExamIsListed() {
		// The rest of the test needs a signed-in user with a current semester, so a null here
		// stops it early.
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		// Observing the app's subject list keeps it active while the new subject is saved and
		// offered in the picker.
		app.getSubjects().observeForever(value -> { });
		String subject = "Physics " + UUID.randomUUID();
		SchoolLists.saveNamed(AddSubjectActivity.class, subject);
		AddExamActivity activity = Robolectric.buildActivity(AddExamActivity.class,
				new Intent(app, AddExamActivity.class)).setup().get();
		String title = "Midterm " + UUID.randomUUID();
		RowInput.type(activity.findViewById(R.id.rowTitle), title);
		// The subject picker's row, the smart date picker's "tomorrow", the start and end clocks.
		choose(activity.binding.subjectRow, subject);
		assertEquals(subject, ((Subject) activity.getViewModel().selectedSubject.getValue()).title);
		assertEquals(subject, activity.binding.subjectRow.getText().toString());
		choose(activity.binding.dateRow, activity.getString(R.string.text_tomorrow));
		LocalDate tomorrow = LocalDate.now().plusDays(1);
		assertEquals(tomorrow, activity.getViewModel().dateData.getValue());
		assertEquals(AppUtils.formatDateStyled(tomorrow, FormatStyle.LONG), activity.binding.dateRow.getText().toString());
		// Its last choice opens the calendar.
		choose(activity.binding.dateRow, activity.getString(R.string.action_pickDate).replace("\u2026", ""));
		pickDate(LocalDate.of(2030, 6, 14));
		assertEquals(LocalDate.of(2030, 6, 14), activity.getViewModel().dateData.getValue());
		pickTime(activity.binding.startTimeRow, LocalTime.of(9, 30));
		// In end-time mode, an end of 11:00 after a 9:30 start stores a duration of 90 minutes,
		// and the row shows the end time.
		pickTime(activity.binding.durationRow, LocalTime.of(11, 0));
		assertEquals(90L, activity.getViewModel().durationData.getValue());
		assertEquals(AppUtils.formatTime(LocalTime.of(11, 0), FormatStyle.SHORT), activity.binding.durationRow.getText().toString());
		// Switched to a length, the duration comes from the number picker.
		switchMode(activity.binding.durationRow);
		// In length mode, the picked 75 minutes replaces the 90, and the row shows the duration
		// formatted in hours.
		pickNumber(activity.binding.durationRow, 75);
		assertEquals(75L, activity.getViewModel().durationData.getValue());
		assertEquals(AppUtils.formatDuration(Duration.ofMinutes(75), DurationUnit.HOURS),
				activity.binding.durationRow.getText().toString());
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		Exam saved = shadowOf(activity).getResultIntent().getParcelableExtra("__arg_exam");
		assertEquals(subject, saved.subject.title);
		assertEquals(LocalDate.of(2030, 6, 14), saved.date);
		// 9:30 plus the final 75 minutes gives 10:45, so the last length is what is saved, not the
		// earlier 11:00 end.
		assertEquals(LocalTime.of(10, 45), saved.endTime);

		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExamsFragment()).commitNow();
		// Idling lets the fragment load its exams before the title is looked for.
		ShadowLooper.idleMainLooper();
		assertNotNull(PlannerSession.findText(host.getWindow().getDecorView(), title));

		// Viewed, its subject row opens the subject's screen, and a rename made from there reaches the exam.
		AddExamActivity view = Robolectric.buildActivity(AddExamActivity.class, new Intent(app, AddExamActivity.class)
				.putExtra("__arg_mode", EditMode.VIEWING).putExtra("__arg_exam", saved)).setup().get();
		// The rename is made through the subject's screen, and the exam in the viewing screen's
		// result intent must then carry the new title.
		RowInput.renameSubjectFromRow(view, view.binding.subjectRow, saved.subject, subject + " II");
		assertEquals(subject + " II", ((Exam) shadowOf(view).getResultIntent().getParcelableExtra("__arg_exam")).subject.title);
	}
}
