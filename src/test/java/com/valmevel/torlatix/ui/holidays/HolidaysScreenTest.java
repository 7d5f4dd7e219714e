/*
 * Drives the preferences screen's holidays list under Robolectric: each test signs in, builds
 * PreferencesActivity, opens the holidays section and checks what the list shows. Screens the list
 * starts are never launched for real. The test takes each recorded intent with
 * getNextStartedActivity and builds that activity itself, so started screens are consumed in the
 * order they were started. The stored helper reads the app's holidays LiveData, so the tests check
 * the data and not only the rows.
 */
package com.valmevel.torlatix.ui.holidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.Holiday;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The holidays list in the preferences: a row's menu edits a holiday and deletes it, and the
 * snackbar's undo brings it back; without holidays the list says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HolidaysScreenTest {

	@Test
	public void holidayIsEditedDeletedAndRestoredFromItsRow() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class).setup().visible().get();
		PreferenceFragmentCompat settings = (PreferenceFragmentCompat) preferences.getSupportFragmentManager().findFragmentById(R.id.content);
		// Opens the holidays list in the content container; the idle lets that fragment change
		// commit before the decor view is searched.
		settings.findPreference("key_section_holidays").performClick();
		ShadowLooper.idleMainLooper();
		View root = preferences.getWindow().getDecorView();

		// The assert fails unless the screen handles the add action from its menu.
		assertTrue(shadowOf(preferences).clickMenuItem(R.id.action_add));
		AddHolidayActivity add = Robolectric.buildActivity(AddHolidayActivity.class,
				shadowOf(preferences).getNextStartedActivity()).setup().get();
		// A random suffix keeps the name unique, so the shows and gone checks cannot match a
		// holiday left by another test.
		String name = "Break " + UUID.randomUUID();
		add.binding.nameRow.setText(name);
		RowInput.pickDate(add.binding.dateRow, LocalDate.now().plusDays(3));
		// Saving updates the list asynchronously; the idle lets the new row appear before it is
		// looked for.
		add.binding.actionButtons.btnPrimary.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(RowInput.shows(root, name));

		// The edit intent is the next one recorded, because the add intent was already taken
		// above.
		SchoolLists.choose(SchoolLists.row(root, name).findViewById(R.id.btnMore), preferences.getString(R.string.action_edit));
		AddHolidayActivity edit = Robolectric.buildActivity(AddHolidayActivity.class,
				shadowOf(preferences).getNextStartedActivity()).setup().get();
		String renamed = "Vacation " + UUID.randomUUID();
		edit.binding.nameRow.setText(renamed);
		edit.binding.actionButtons.btnPrimary.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(RowInput.shows(root, renamed));
		// The old name being gone shows that the edit replaced the holiday instead of adding a
		// second one.
		assertTrue(RowInput.gone(root, name));

		SchoolLists.choose(SchoolLists.row(root, renamed).findViewById(R.id.btnMore), preferences.getString(R.string.action_delete));
		// Deleting removes the holiday from the stored list at once, before any undo; the undo
		// then puts it back in both the rows and the store.
		assertFalse(stored(renamed));
		assertTrue(RowInput.gone(root, renamed));
		SchoolLists.snackbarAction(root, preferences.getString(R.string.action_undo));
		assertTrue(RowInput.shows(root, renamed));
		assertTrue(stored(renamed));
	}

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() {
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@Test
	public void listWithoutHolidaysShowsTheEmptyText() throws InterruptedException {
		// a new user, who has no holidays
		FirebaseAuth.getInstance().m();
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class).setup().visible().get();
		PreferenceFragmentCompat settings = (PreferenceFragmentCompat) preferences.getSupportFragmentManager().findFragmentById(R.id.content);
		settings.findPreference("key_section_holidays").performClick();
		// Five rounds of 100 ms sleep plus 100 ms looper time give the list about half a second,
		// in both real and looper time, to load from the store.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		View empty = PlannerSession.findText(preferences.getWindow().getDecorView(), preferences.getString(R.string.text_noHolidays));
		assertNotNull(empty);
		// Alpha must be exactly 1, so an empty text that exists but is not fully shown fails the
		// test.
		assertEquals(1f, empty.getAlpha(), 0f);
	}

	private static boolean stored(String title) {
		// Idles first so updates from the last action reach the LiveData before it is read;
		// returns true on the first holiday whose title matches exactly.
		ShadowLooper.idleMainLooper();
		for (Object holiday : (List) ((LiveData) App.instance.holidays.getValue()).getValue()) {
			if (title.equals(((Holiday) holiday).title)) {
				return true;
			}
		}
		return false;
	}
}
