/*
 * Saves a class for today through AddClassActivity using the first listed subject, then works with
 * that class from MainActivity's agenda. The agenda item's menu edits the location, then deletes
 * the class, and the snackbar's undo brings it back. After each step the test checks both the
 * Firestore document and the item shown on screen. Term signs the user in and writes a semester
 * and a subject whose randomised title is used to find the item. The stored helper idles the
 * looper before reading, so each check sees the writes queued by the click before it.
 */
package com.valmevel.torlatix.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.ResourcePath;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.CourseClass;
import app.ui.EditMode;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Today's class in the agenda: its menu edits the class and deletes it, and the snackbar's undo
 * brings it back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassesScreenTest {

	/**
	 * NATIVE graphics mode is set on the class for this screen test.
	 */
	@Test
	public void classIsEditedDeletedAndRestoredFromTheAgenda() throws InterruptedException {
		// A random UUID in the title means lookups by title match only this test's item.
		Term term = new Term("Geology " + UUID.randomUUID());
		// Today's date puts the class in the agenda that MainActivity opens on.
		Intent intent = new Intent(App.instance, AddClassActivity.class).putExtra("_arg__mode", EditMode.ADDING)
				.putExtra("_arg__date", LocalDate.now()).putExtra("_arg__time", LocalTime.of(9, 0));
		AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class, intent).setup().get();
		RowInput.tap(add.getBinding().rowSubject);
		ListView subjects = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// The ListView's children exist only after populateItems, so getChildAt(0) depends on this
		// call.
		shadowOf(subjects).populateItems();
		subjects.getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		add.getBinding().includedBinding.btnPrimary.performClick();
		ShadowLooper.idleMainLooper();
		// The saved class's uuid from the result intent gives the document path used by stored().
		CourseClass saved = shadowOf(add).getResultIntent().getParcelableExtra("_arg__class");

		PlannerSession.online();
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get();
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, term.subject.title));
		SchoolLists.choose(SchoolLists.item(root, term.subject.title), main.getString(R.string.action_editClass));
		AddClassActivity edit = Robolectric.buildActivity(AddClassActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		String room = "Lab " + UUID.randomUUID();
		edit.getBinding().rowLocation.setText(room);
		// Saving in editing mode must rewrite the same document, found below by the uuid from the
		// first save.
		edit.getBinding().includedBinding.btnPrimary.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(room, stored(term, saved).get("location"));
		assertTrue(RowInput.shows(SchoolLists.item(root, term.subject.title), room));

		SchoolLists.choose(SchoolLists.item(root, term.subject.title), main.getString(R.string.action_deleteClass));
		// Deleting removes both the document and the agenda item.
		assertNull(stored(term, saved));
		assertNull(SchoolLists.item(root, term.subject.title));
		// Undo must restore the edited class, so the location checked afterwards is the new room,
		// not an empty one.
		SchoolLists.snackbarAction(root, main.getString(R.string.action_undo));
		assertEquals(room, stored(term, saved).get("location"));
		assertTrue(RowInput.shows(root, room));
	}

	/**
	 * Builds the path users/{uid}/semesters/{semester uuid}/classes/{class uuid} for the signed-in
	 * user. It returns null when the document is absent, as the assertion after the delete
	 * expects.
	 */
	private static Map<String, Object> stored(Term term, CourseClass saved) {
		ShadowLooper.idleMainLooper();
		return FirebaseFirestore.getInstance().i.read(ResourcePath.fromString("users/"
				+ FirebaseAuth.getInstance().getCurrentUser().getUid() + "/semesters/" + term.semester.uuid
				+ "/classes/" + saved.uuid));
	}
}
