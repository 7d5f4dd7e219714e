/*
 * Robolectric tests of the subjects list inside MainActivity, opened and closed through
 * SchoolLists. The first test saves a subject, renames it from its row's Edit, and deletes it
 * through the row's menu and the confirmation, checking that no screen opens. The second test adds
 * a class for tomorrow while the list shows and expects the subject's row to change from no
 * upcoming events to tomorrow. The third test writes two subjects straight to Firestore, gives
 * them classes at different distances, and checks the row order for the default sort, for next
 * class, and for name from Z to A.
 */
package com.valmevel.torlatix.ui.subjects.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.calendar.Term;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.data.SaveUtils;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.ui.EditMode;
import app.widget.AppUtilsKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The subjects list in the main screen: a row's menu edits the subject and deletes it after the
 * confirmation; a row shows its subject's next class; "Sort by" orders the subjects by the next class
 * or by name from Z to A.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubjectsScreenTest {

	/** Each test has an Application of its own, which the lifecycle library's static factory would miss. */
	@Before
	public void newViewModelFactory() {
		// With the factory's static field cleared, it is rebuilt for this test's Application on
		// its next use.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@After
	public void endTheMainScreen() {
		// Closes the main screen opened through SchoolLists, so the next test starts a fresh one.
		SchoolLists.close();
	}

	@Test
	public void subjectIsEditedAndDeletedFromItsRow() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		String name = "Biology " + UUID.randomUUID();
		AddSubjectActivity add = Robolectric.buildActivity(AddSubjectActivity.class,
				new Intent(app, AddSubjectActivity.class)).setup().get();
		((MaterialRow) add.findViewById(R.id.rowName)).setText(name);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();

		// The main screen opens on the subjects list; the subject saved above should already be a
		// row in it.
		MainActivity main = SchoolLists.open(R.id.itemSubjects);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, name));
		SchoolLists.choose(SchoolLists.row(root, name).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		AddSubjectActivity edit = Robolectric.buildActivity(AddSubjectActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		String renamed = "Chemistry " + UUID.randomUUID();
		((MaterialRow) edit.findViewById(R.id.rowName)).setText(renamed);
		edit.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(RowInput.shows(root, renamed));
		assertTrue(RowInput.gone(root, name));

		// getNextStartedActivity removes each intent as it returns it, so this loop empties the
		// queue; the assert after the delete then sees only what the delete started.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// The screens started so far (the welcome screen of a first run).
		}
		SchoolLists.choose(SchoolLists.row(root, renamed).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		SchoolLists.confirm();
		// Deleting opens no screen.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(RowInput.gone(root, renamed));
		for (Object subject : (List) app.getSubjects().getValue()) {
			assertFalse(renamed.equals(((Subject) subject).title));
		}
	}

	/** A class added while the subjects list shows gives its subject's row the next class. */
	@Test
	public void subjectsRowShowsTheNextClassOfAClassAddedWhileTheListShows() throws InterruptedException {
		// Term provides a subject and semester whose subject has no class yet, so its row first
		// reads no upcoming events.
		Term term = new Term("Zoology " + UUID.randomUUID());
		MainActivity main = SchoolLists.open(R.id.itemSubjects);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(SchoolLists.row(root, term.subject.title), main.getString(R.string.text_noUpcomingEvents)));

		// The class form opens in ADDING mode for tomorrow at 9:00, so after saving, the row's
		// next class reads tomorrow.
		Intent intent = new Intent(App.instance, AddClassActivity.class).putExtra("_arg__mode", EditMode.ADDING)
				.putExtra("_arg__date", LocalDate.now().plusDays(1)).putExtra("_arg__time", LocalTime.of(9, 0));
		AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class, intent).setup().get();
		RowInput.tap(add.getBinding().rowSubject);
		ListView subjects = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// populateItems builds the list's child views so the first subject offered can be clicked;
		// the assert below expects it to be the term's subject.
		shadowOf(subjects).populateItems();
		subjects.getChildAt(0).performClick();
		add.getBinding().includedBinding.btnPrimary.performClick();
		assertTrue(RowInput.shows(SchoolLists.row(root, term.subject.title), main.getString(R.string.text_tomorrow)));
	}

	/** "Sort by" orders the subjects by their next class (none last) and by name from Z to A. */
	@Test
	public void sortByNextClassAndByNameDescending() throws InterruptedException {
		// One shared tag in all three titles keeps the order checks limited to these subjects:
		// Art, Bio and Chem followed by the same suffix.
		String tag = UUID.randomUUID().toString();
		Term term = new Term("Bio " + tag);
		Subject art = addSubject(term, "Art " + tag);
		Subject chem = addSubject(term, "Chem " + tag);
		addClass(art, 3);
		addClass(chem, 1);
		List<String> titles = Arrays.asList(art.title, term.subject.title, chem.title);
		MainActivity main = SchoolLists.open(R.id.itemSubjects);
		View root = main.getWindow().getDecorView();
		// The default order here is by name from A to Z: Art, Bio, Chem.
		assertTrue(SchoolLists.rowsShow(root, titles, art.title, term.subject.title, chem.title));

		SchoolLists.menu(main, R.id.action_sort);
		// By next class, Chem (in 1 day) comes before Art (in 3 days), and Bio, which has no
		// class, comes last.
		SchoolLists.pick(main.getString(R.string.text_nextClass));
		assertTrue(SchoolLists.rowsShow(root, titles, chem.title, art.title, term.subject.title));
		SchoolLists.menu(main, R.id.action_sort);
		// From Z to A by name the order is Chem, Bio, Art.
		SchoolLists.pick(main.getString(R.string.text_descending));
		assertTrue(SchoolLists.rowsShow(root, titles, chem.title, term.subject.title, art.title));
	}

	/**
	 * Writes the subject directly to users/{uid}/semesters/{semester uuid}/subjects under a
	 * generated id, which is also used as the subject's uuid.
	 */
	private static Subject addSubject(Term term, String title) {
		DocumentReference document = FirebaseFirestore.getInstance().collection("users")
				.document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("semesters")
				.document(term.semester.uuid).collection("subjects").document();
		Subject subject = new Subject(document.getId(), title, SubjectColor.DEFAULT, "", null, "", LocalDateTime.now());
		document.set(AppUtilsKt.toMap(subject, false));
		ShadowLooper.idleMainLooper();
		return subject;
	}

	/**
	 * Saves a single class from 9:00 to 10:00 the given number of days from today, with that
	 * date's weekday as its only day.
	 */
	private static void addClass(Subject subject, int inDays) {
		LocalDate date = LocalDate.now().plusDays(inDays);
		SaveUtils.saveClass(new CourseClass(UUID.randomUUID().toString(), "", subject, ClassType.DEFAULT, RepeatType.ONCE,
				Collections.singletonList(date.getDayOfWeek()), date, LocalTime.of(9, 0), LocalTime.of(10, 0), "", null,
				Collections.emptyList(), LocalDateTime.now()), null);
	}
}
