/*
 * Robolectric tests of AddSemesterActivity, each run after an anonymous sign-in. The first test
 * fills the form, derives the end date first from a picked date and then from a number of weeks,
 * checks the saved result, and looks for the semester in a SemestersFragment hosted in a bare
 * activity. The second test saves semesters through the addSemester helper and follows the
 * current-semester LiveData. Saving with the toggle on moves the current mark, saving with it off
 * leaves the mark where it was, and a form without a start date stays open with a toast.
 */
package com.valmevel.torlatix.ui.semesters.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valmevel.torlatix.ui.views.RowInput.pickDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickNumber;
import static com.valmevel.torlatix.ui.views.RowInput.shows;
import static com.valmevel.torlatix.ui.views.RowInput.switchMode;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import app.torlatix.models.Semester;
import app.util.AppUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;

import java.time.LocalDate;
import java.time.format.FormatStyle;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ui.semesters.SemestersFragment;

/** Adding semesters through their form, the semesters list, and making a semester current. */
@RunWith(RobolectricTestRunner.class)
public class AddSemesterActivityTest {

	@Before
	public void signIn() {
		// Signs in anonymously before each test, then idles the looper so the sign-in callbacks
		// run before any form opens.
		FirebaseAuth.getInstance().signInAnonymously();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void addedSemesterIsListed() throws Exception {
		// A random suffix keeps the name unique, so the list lookup below matches only this
		// semester.
		String name = "Fall " + UUID.randomUUID();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSemesterActivity.class);
		AddSemesterActivity form = Robolectric.buildActivity(AddSemesterActivity.class, intent).setup().get();
		form.binding.nameRow.setText(name);
		pickDate(form.binding.startRow, LocalDate.of(2026, 9, 1));
		// The end comes from the calendar, or, switched to a length, from the weeks' number picker.
		pickDate(form.binding.durationRow, LocalDate.of(2027, 1, 29));
		// The duration is counted in days from the start: 1 September 2026 to 29 January 2027 is
		// 30+31+30+31+28 = 150 days.
		assertEquals(150L, form.getViewModel().durationDays.getValue());
		assertEquals(AppUtils.formatDateStyled(LocalDate.of(2027, 1, 29), FormatStyle.LONG), form.binding.durationRow.getText().toString());
		switchMode(form.binding.durationRow);
		// In length mode the picker gives weeks: 20 weeks become 20 × 7 = 140 days, replacing the
		// 150 from the calendar.
		pickNumber(form.binding.durationRow, 20);
		assertEquals(140L, form.getViewModel().durationDays.getValue());
		form.binding.actionButtons.btnPrimary.performClick();
		Semester saved = shadowOf(form).getResultIntent().getParcelableExtra("_arg__semester");
		// The saved end is start plus the duration in days: 1 September 2026 + 140 days = 19
		// January 2027.
		assertEquals(LocalDate.of(2027, 1, 19), saved.endDate);

		// The bare host is made visible and the fragment added with commitNow, so the list's views
		// exist before the text lookup.
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SemestersFragment()).commitNow();
		assertTrue(shows(host.getWindow().getDecorView(), name));
	}

	@Test
	public void savingCurrentMovesTheFlagAndIncompleteFormsStay() {
		// The value of this LiveData is the current Semester; an empty observer keeps it active so
		// getValue() stays up to date.
		LiveData current = App.instance.getPrefsStore();
		current.observeForever(value -> { });
		// With the toggle left on, each save makes that semester the current one, so the mark
		// moves from first to second.
		Semester first = addSemester("First " + UUID.randomUUID(), LocalDate.of(2026, 2, 1), true);
		ShadowLooper.idleMainLooper();
		assertEquals(first.uuid, ((Semester) current.getValue()).uuid);
		Semester second = addSemester("Second " + UUID.randomUUID(), LocalDate.of(2026, 9, 1), true);
		ShadowLooper.idleMainLooper();
		assertEquals(second.uuid, ((Semester) current.getValue()).uuid);
		// Not current: saved, the current one stays.
		Semester third = addSemester("Third " + UUID.randomUUID(), LocalDate.of(2027, 2, 1), false);
		// Saved with the toggle off, the third semester carries no current flag, and the mark
		// stays on the second.
		assertFalse(third.isCurrentSemester);
		ShadowLooper.idleMainLooper();
		assertEquals(second.uuid, ((Semester) current.getValue()).uuid);

		// Without a start date nothing is saved and the form stays open.
		AddSemesterActivity form = Robolectric.buildActivity(AddSemesterActivity.class).setup().get();
		form.binding.nameRow.setText("No start");
		form.binding.actionButtons.btnPrimary.performClick();
		assertFalse(form.isFinishing());
		assertEquals(form.getString(R.string.toast_fillRequiredFields), ShadowToast.getTextOfLatestToast());
	}

	/** Fills the form opened as the list's add action opens it, saves, and returns the result. */
	private static Semester addSemester(String name, LocalDate start, boolean current) {
		// The form is opened with an explicit intent for AddSemesterActivity, and the saved
		// Semester is read back from its result intent.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSemesterActivity.class);
		AddSemesterActivity form = Robolectric.buildActivity(AddSemesterActivity.class, intent).setup().get();
		form.binding.nameRow.setText(name);
		pickDate(form.binding.startRow, start);
		// The toggle is left as the form sets it unless a non-current semester is wanted, in which
		// case it is unchecked before saving.
		if (!current) {
			form.binding.toggle.setChecked(false);
		}
		form.binding.actionButtons.btnPrimary.performClick();
		// If the form did not finish, the failure message is the latest toast, which names the
		// reason the save was refused.
		assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing());
		Semester saved = shadowOf(form).getResultIntent().getParcelableExtra("_arg__semester");
		assertEquals(name, saved.title);
		assertEquals(start, saved.startDate);
		return saved;
	}
}
