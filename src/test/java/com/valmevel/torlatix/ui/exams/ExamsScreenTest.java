package com.valmevel.torlatix.ui.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.WorkLists;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.data.SaveUtils;
import app.ui.HeaderItem;
import app.util.AppUtils;
import app.torlatix.models.Exam;
import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import attendance.ScheduleListAdapter;

/**
 * The exams screen inside MainActivity: an exam tapped opens for viewing, its link location opens,
 * and it is edited and saved from there; an exam edited from its menu (a long press on its row) shows
 * its change; deleted from that menu it leaves the list and the store, and the snackbar's undo
 * brings it back; its "Add grade" opens the grade form on the exam's subject, which saves an exam
 * grade of today. On the last day of the week, an exam three days ahead is in next week. "Show all"
 * lists past exams too and "Show upcoming" hides them again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamsScreenTest {

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() throws Exception {
		Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void editedExamShowsItsChangeAndDeleteIsUndone() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Subject subject = new Subject(UUID.randomUUID().toString(), "Physics", SubjectColor.DEFAULT, "", null, "",
				LocalDateTime.now());
		Exam exam = SaveUtils.saveExam(new Exam(UUID.randomUUID().toString(), "Midterm " + UUID.randomUUID(), subject,
				LocalDate.now().plusDays(2), LocalTime.of(9, 0), LocalTime.of(11, 0), "https://example.com/hall", LocalDateTime.now()), null);
		MainActivity main = WorkLists.open(R.id.itemExams);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, exam.title));

		// A tap on the row views the exam: its link location opens, its button edits it, and the
		// screen closes on up.
		WorkLists.row(root, exam.title).performClick();
		AddExamActivity view = Robolectric.buildActivity(AddExamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("Physics", view.binding.subjectRow.getText().toString());
		assertEquals(AppUtils.formatDateStyled(exam.date, FormatStyle.LONG), view.binding.dateRow.getText().toString());
		assertEquals(AppUtils.formatTime(exam.startTime, FormatStyle.SHORT), view.binding.startTimeRow.getText().toString());
		assertEquals(AppUtils.formatTime(exam.endTime, FormatStyle.SHORT), view.binding.durationRow.getText().toString());
		RowInput.tap(view.binding.locationRow);
		assertEquals("https://example.com/hall", shadowOf(view).getNextStartedActivity().getDataString());
		String viewed = exam.title + " draft";
		RowInput.editFromViewing(view, view.binding.titleRow, exam.title, viewed);
		assertEquals(viewed, new Exam(WorkLists.stored("exams", exam.uuid), exam.uuid).title);
		assertTrue(WorkLists.shows(root, viewed));

		WorkLists.row(root, viewed).performLongClick();
		WorkLists.pick(main.getString(R.string.action_edit));
		Intent edit = shadowOf(main).getNextStartedActivity();
		AddExamActivity form = Robolectric.buildActivity(AddExamActivity.class, edit).setup().get();
		String renamed = exam.title + " final";
		((MaterialRow) form.findViewById(R.id.rowTitle)).setText(renamed);
		form.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		assertTrue(RowInput.shows(root, renamed));
		assertEquals(renamed, new Exam(WorkLists.stored("exams", exam.uuid), exam.uuid).title);

		WorkLists.row(root, renamed).performLongClick();
		WorkLists.pick(main.getString(R.string.action_delete));
		assertTrue(RowInput.gone(root, renamed));
		assertNull(WorkLists.stored("exams", exam.uuid));
		WorkLists.undo(root, main.getString(R.string.snackbar_examDeleted));
		assertTrue(RowInput.shows(root, renamed));
		assertEquals(renamed, new Exam(WorkLists.stored("exams", exam.uuid), exam.uuid).title);
	}

	@Test
	public void addGradeOpensTheGradeFormOnTheExamsSubject() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Subject subject = new Subject(UUID.randomUUID().toString(), "Biology", SubjectColor.DEFAULT, "", null, "",
				LocalDateTime.now());
		Exam exam = SaveUtils.saveExam(new Exam(UUID.randomUUID().toString(), "Final " + UUID.randomUUID(), subject,
				LocalDate.now().plusDays(3), LocalTime.of(9, 0), LocalTime.of(11, 0), "", LocalDateTime.now()), null);
		MainActivity main = WorkLists.open(R.id.itemExams);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, exam.title));
		while (shadowOf(main).getNextStartedActivity() != null) {
			// the screens started so far (the welcome screen of a first run)
		}

		WorkLists.row(root, exam.title).performLongClick();
		WorkLists.pick(main.getString(R.string.action_addGrade));
		Intent grade = shadowOf(main).getNextStartedActivity();
		AddGradeActivity form = Robolectric.buildActivity(AddGradeActivity.class, grade).setup().get();
		((MaterialRow) form.findViewById(R.id.rowGrade)).setText("88");
		form.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		Grade saved = shadowOf(form).getResultIntent().getParcelableExtra("_arg__grade");
		assertEquals(subject.uuid, saved.subject.uuid);
		assertEquals(GradeType.EXAM, saved.gradeType);
		assertEquals(LocalDate.now(), saved.date);
	}

	/** The list starts on upcoming exams; "Show all" adds a past one, "Show upcoming" hides it again. */
	@Test
	public void showAllListsPastExamsAndShowUpcomingHidesThem() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Subject subject = new Subject(UUID.randomUUID().toString(), "Latin", SubjectColor.DEFAULT, "", null, "",
				LocalDateTime.now());
		String past = "Quiz " + UUID.randomUUID();
		String next = "Oral " + UUID.randomUUID();
		SaveUtils.saveExam(new Exam(UUID.randomUUID().toString(), past, subject, LocalDate.now().minusDays(3),
				LocalTime.of(9, 0), LocalTime.of(10, 0), "", LocalDateTime.now()), null);
		SaveUtils.saveExam(new Exam(UUID.randomUUID().toString(), next, subject, LocalDate.now().plusDays(3),
				LocalTime.of(9, 0), LocalTime.of(10, 0), "", LocalDateTime.now()), null);
		MainActivity main = WorkLists.open(R.id.itemExams);
		View root = main.getWindow().getDecorView();
		assertTrue(SchoolLists.rowsShow(root, Arrays.asList(past, next), next));

		SchoolLists.menu(main, R.id.action_showAll);
		assertTrue(SchoolLists.rowsShow(root, Arrays.asList(past, next), past, next));
		SchoolLists.menu(main, R.id.action_showUpcoming);
		assertTrue(SchoolLists.rowsShow(root, Arrays.asList(past, next), next));
	}

	@Test
	public void onTheLastDayOfTheWeekALaterExamIsInNextWeek() {
		LocalDate today = LocalDate.now();
		Exam exam = new Exam(UUID.randomUUID().toString(), "Oral", new Subject(), today.plusDays(3), LocalTime.of(9, 0),
				LocalTime.of(10, 0), "", LocalDateTime.now());
		Exam tomorrow = new Exam(UUID.randomUUID().toString(), "Quiz", new Subject(), today.plusDays(1), LocalTime.of(9, 0),
				LocalTime.of(10, 0), "", LocalDateTime.now());
		// the week starts tomorrow, so it ends today; tomorrow's exam stands under tomorrow only
		ScheduleListAdapter adapter = new ScheduleListAdapter(today, today.getDayOfWeek().plus(1), null,
				Arrays.asList(exam, tomorrow));
		assertEquals(Arrays.asList(HeaderItem.TOMORROW_HEADER, tomorrow, HeaderItem.NEXT_WEEK_HEADER, exam), adapter.getCurrentList());
	}
}
