/*
 * Robolectric tests of AddSubjectActivity and the screens it reaches. The first test types a name,
 * picks the fifth colour in the colour dialog, replaces it with Random, and saves. It then finds
 * the subject in the app's subjects list, opens it in ViewSubjectActivity, checks the Edit intent,
 * and deletes it through the menu and the confirmation. The second test saves an instructor, opens
 * the form's instructor picker, and uses the row's menu to start the instructor's form for editing
 * and for viewing. Each test first clears the lifecycle view-model factory so view models bind to
 * that test's Application.
 */
package com.valmevel.torlatix.ui.subjects.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.dialogs.ColorViewHolder;
import app.torlatix.models.Instructor;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.ui.EditMode;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The add-subject screen as the subjects list opens it: a typed name and a colour picked (or
 * drawn at random) are saved, listed, and shown on the subject's own screen, whose Edit and
 * Delete work; the instructor picker's Edit and Details open the instructor's form (editing,
 * viewing).
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubjectActivityTest {

	/** The lifecycle library keeps the first Application in a static factory; each test here has its own. */
	@Before
	public void newViewModelFactory() {
		// Reflection sets the static field to null, so the factory is rebuilt on its next use with
		// this test's Application.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@Test
	public void savedSubjectIsListed() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		AddSubjectActivity activity = Robolectric.buildActivity(AddSubjectActivity.class,
				new Intent(app, AddSubjectActivity.class)).setup().get();
		String name = "Algebra " + UUID.randomUUID();
		// The uuid suffix keeps this subject's title unique among subjects left by other tests in
		// the same store.
		RowInput.type(activity.findViewById(R.id.rowName), name);
		// a colour tapped in the colour picker is the subject's
		RowInput.tap(activity.findViewById(R.id.rowColor));
		// The colour dialog's RecyclerView is not laid out on its own here; measuring it at 1080 ×
		// 2000 and laying it out creates the view holders, without which
		// findViewHolderForAdapterPosition would return null.
		RecyclerView colors = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
		colors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		colors.layout(0, 0, 1080, 2000);
		// Position 4 is the fifth colour in the adapter; clicking its card picks it, and the
		// looper is idled so the view model receives the pick.
		colors.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cardColor).performClick();
		ShadowLooper.idleMainLooper();
		// The colour is read back from the same holder, so the assert does not depend on which
		// colour sits at that position.
		SubjectColor picked = ((ColorViewHolder) colors.findViewHolderForAdapterPosition(4)).item;
		assertEquals(picked, activity.getViewModel().color.getValue());
		// Random gives another one
		RowInput.tap(activity.findViewById(R.id.rowColor));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		// The dialog's neutral button draws a random colour; this assert requires it to differ
		// from the one just picked.
		assertNotEquals(picked, activity.getViewModel().color.getValue());
		picked = (SubjectColor) activity.getViewModel().color.getValue();
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		// An empty observer activates the subjects LiveData so that its value is loaded once the
		// looper is idled.
		app.getSubjects().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		// The subject counts as listed if any entry has the typed title; an empty list leaves the
		// flag false.
		boolean listed = false;
		for (Object subject : (List) app.getSubjects().getValue()) {
			listed |= name.equals(((Subject) subject).title);
		}
		assertTrue(listed);

		// The saved Subject comes back in the finished form's result intent, carrying the colour
		// chosen last.
		Subject saved = shadowOf(activity).getResultIntent().getParcelableExtra("_arg__subject");
		assertEquals(picked, saved.color);
		ViewSubjectActivity view = Robolectric.buildActivity(ViewSubjectActivity.class,
				new Intent(app, ViewSubjectActivity.class).putExtra("__arg_subject", saved)).setup().get();
		assertTrue(RowInput.shows(view.getWindow().getDecorView(), name));
		// its Edit opens the form on it; its Delete, once confirmed, takes it off the list
		view.findViewById(R.id.btnPrimary).performClick();
		Intent edit = shadowOf(view).getNextStartedActivity();
		assertEquals(EditMode.EDITING, edit.getSerializableExtra("_arg__mode"));
		assertEquals(saved.uuid, ((Subject) edit.getParcelableExtra("_arg__subject")).uuid);
		// Delete goes through the options menu and the alert's positive button; after that the
		// screen finishes and no subject in the list has the saved uuid.
		shadowOf(view).clickMenuItem(R.id.action_deleteSubject);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(view.isFinishing());
		for (Object subject : (List) app.getSubjects().getValue()) {
			assertNotEquals(saved.uuid, ((Subject) subject).uuid);
		}
	}

	@Test
	public void instructorPickersEditOpensTheInstructorsForm() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		String name = "Ada " + UUID.randomUUID();
		// The instructor is saved through its own form first, so the subject form's picker has a
		// row for it.
		AddInstructorActivity addInstructor = Robolectric.buildActivity(AddInstructorActivity.class,
				new Intent(app, AddInstructorActivity.class)).setup().get();
		((MaterialRow) addInstructor.findViewById(R.id.rowName)).setText(name);
		addInstructor.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();

		AddSubjectActivity activity = Robolectric.buildActivity(AddSubjectActivity.class,
				new Intent(app, AddSubjectActivity.class)).setup().visible().get();
		// Tapping the instructor row opens the picker as a dialog, which becomes the latest
		// dialog.
		RowInput.tap(activity.findViewById(R.id.rowInstructor));
		Dialog picker = ShadowDialog.getLatestDialog();
		View row = PlannerSession.findText(picker.getWindow().getDecorView(), name);
		// The text view with the name is nested inside the row; climbing parents stops at the
		// first ancestor that holds a btnMore, which is the row owning that menu.
		while (row.findViewById(R.id.btnMore) == null) {
			row = (View) row.getParent();
		}
		// The row's menu is used instead of tapping the row, so the instructor is not picked, as
		// the checks below confirm.
		SchoolLists.choose(row.findViewById(R.id.btnMore), activity.getString(R.string.action_editInstructor));
		// The instructor opens in its form for editing; nothing is picked and the picker stays.
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertNotNull(edit);
		assertEquals(AddInstructorActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(EditMode.EDITING, edit.getSerializableExtra("_arg__mode"));
		assertEquals(name, ((Instructor) edit.getParcelableExtra("_arg__instructor")).name);
		assertTrue(picker.isShowing());
		assertNull(activity.getViewModel().instructor.getValue());
		// Its Details opens the same instructor in its form for viewing.
		SchoolLists.choose(row.findViewById(R.id.btnMore), activity.getString(R.string.action_instructorDetails));
		// Details starts another AddInstructorActivity intent for the same instructor, this time
		// in VIEWING mode.
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddInstructorActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(EditMode.VIEWING, details.getSerializableExtra("_arg__mode"));
		assertEquals(name, ((Instructor) details.getParcelableExtra("_arg__instructor")).name);
	}
}
