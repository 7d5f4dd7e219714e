/*
 * Tests the holiday form under Robolectric, with reads and writes through Firebase Auth and
 * Firestore. Before each test, a user signs in anonymously and a current semester is written under
 * that user. The form is then reached from the holidays section of the preferences, whose add item
 * starts it, or built directly. One test saves a holiday whose length is set first by a day count
 * and then by an end date, finds it listed, and renames it from viewing mode. The other checks the
 * required date, the annual type's hidden year, and that editing writes back to the holiday's own
 * document.
 */
package com.valmevel.torlatix.ui.holidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valmevel.torlatix.ui.views.RowInput.pickDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickNumber;
import static com.valmevel.torlatix.ui.views.RowInput.shows;
import static com.valmevel.torlatix.ui.views.RowInput.switchMode;
import static com.valmevel.torlatix.ui.views.RowInput.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import app.data.DurationUnit;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.ui.EditMode;
import app.torlatix.models.Semester;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.ResourcePath;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.views.RowInput;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Adding holidays through their form, opened from the holidays list in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class AddHolidayActivityTest {

	@Before
	public void signIn() {
		FirebaseAuth.getInstance().signInAnonymously();
		// Holidays are added while a semester is current (the main screen keeps it observed).
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		// document() with no argument gives a reference with a newly generated id, which the
		// Semester takes as its uuid.
		DocumentReference document = FirebaseFirestore.getInstance().collection("users").document(uid)
				.collection("semesters").document();
		document.set(AppUtilsKt.toMap(new Semester(document.getId(), "Term", LocalDate.of(2026, 9, 1),
				LocalDate.of(2027, 1, 31), true, LocalDateTime.now()), false));
		// The prefs store is observed here, as the main screen would observe it, and idling the
		// looper lets it load the semester before any form opens.
		App.instance.getPrefsStore().observeForever(semester -> { });
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void holidayAddedFromTheListIsListed() throws Exception {
		PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class).setup().visible().get();
		PreferenceFragmentCompat root = (PreferenceFragmentCompat) preferences.getSupportFragmentManager().findFragmentById(R.id.content);
		// Clicking the holidays preference replaces the content fragment; after idling, the same
		// container holds the holidays list.
		root.findPreference("key_section_holidays").performClick();
		ShadowLooper.idleMainLooper();
		Fragment list = preferences.getSupportFragmentManager().findFragmentById(R.id.content);
		assertTrue(list instanceof HolidaysFragment);

		// clickMenuItem returns true when the add item was handled; the form it starts is read
		// back as the next started Intent.
		assertTrue(shadowOf(preferences).clickMenuItem(R.id.action_add));
		Intent intent = shadowOf(preferences).getNextStartedActivity();
		String name = "Break " + UUID.randomUUID();
		AddHolidayActivity form = Robolectric.buildActivity(AddHolidayActivity.class, intent).setup().get();
		form.binding.nameRow.setText(name);
		pickDate(form.binding.dateRow, LocalDate.of(2016, 12, 24));
		// The length comes from the number picker, or, switched to an end, from the calendar.
		pickNumber(form.binding.durationRow, 5);
		// The picker's 5 goes straight into the days value, and the row shows it formatted as a
		// duration in days.
		assertEquals(5L, form.getViewModel().daysLiveData.getValue());
		assertEquals(AppUtils.formatDuration(Duration.ofDays(5), DurationUnit.DAYS), form.binding.durationRow.getText().toString());
		switchMode(form.binding.durationRow);
		// Worked end date: 24 December 2016 to 2 January 2017 is 9 days (7 days after the 24th in
		// December plus 2 in January), which replaces the picker's 5.
		pickDate(form.binding.durationRow, LocalDate.of(2017, 1, 2));
		assertEquals(9L, form.getViewModel().daysLiveData.getValue());
		form.binding.actionButtons.btnPrimary.performClick();
		// The latest toast text serves as the assertion message, so a refused save reports why.
		assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing());
		Holiday saved = shadowOf(form).getResultIntent().getParcelableExtra("_arg__holiday");
		assertEquals(LocalDate.of(2016, 12, 24), saved.startDate);
		// The stored duration is the 9 from the end date, not the picker's 5.
		assertEquals(9, saved.duration);

		// The list fragment behind the form now lists the holiday by its name.
		assertTrue(shows(list.requireView(), name));

		// A tap on its row opens it for viewing; renamed from there, it is stored and listed so.
		SchoolLists.item(list.requireView(), name).performClick();
		AddHolidayActivity viewed = Robolectric.buildActivity(AddHolidayActivity.class,
				shadowOf(preferences).getNextStartedActivity()).setup().get();
		// The viewing form shows the same length text the adding form showed, so the 9 days came
		// back unchanged from the saved holiday.
		assertEquals(form.binding.durationRow.getText().toString(), viewed.binding.durationRow.getText().toString());
		RowInput.editFromViewing(viewed, viewed.binding.nameRow, name, name + " II");
		assertTrue(shows(list.requireView(), name + " II"));
	}

	@Test
	public void formRulesAndEditingKeepTheDocument() {
		AddHolidayActivity form = Robolectric.buildActivity(AddHolidayActivity.class).setup().get();
		form.binding.nameRow.setText("Winter");
		// Without a date nothing is saved.
		form.binding.actionButtons.btnPrimary.performClick();
		assertFalse(form.isFinishing());
		// A refused save is reported through the fill-required-fields toast.
		assertEquals(form.getString(R.string.toast_fillRequiredFields), ShadowToast.getTextOfLatestToast());
		// A one-off holiday shows its year; an annual one, picked in the type dialog, does not.
		pickDate(form.binding.dateRow, LocalDate.of(2016, 12, 24));
		assertTrue(form.binding.dateRow.getText().toString().contains("2016"));
		tap(form.binding.typeRow);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		assertEquals(HolidayType.ANNUAL, form.getViewModel().typeLiveData.getValue());
		// The same date now shows without its year once the type is annual.
		assertFalse(form.binding.dateRow.getText().toString().contains("2016"));

		// Editing saves under the holiday's own document and keeps its creation time.
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		DocumentReference document = FirebaseFirestore.getInstance().collection("users").document(uid)
				.collection("holidays").document();
		// The fixed creation time lets the check below tell that the save kept it rather than
		// writing a new one.
		Holiday stored = new Holiday(document.getId(), "Spring", HolidayType.ONCE, LocalDate.of(2017, 4, 1), 7,
				new ArrayList(), LocalDateTime.of(2026, 1, 1, 9, 0));
		document.set(AppUtilsKt.toMap(stored, false));
		Intent edit = new Intent(form, AddHolidayActivity.class).putExtra("_arg__mode", EditMode.EDITING)
				.putExtra("_arg__holiday", stored);
		AddHolidayActivity editor = Robolectric.buildActivity(AddHolidayActivity.class, edit).setup().get();
		editor.binding.nameRow.setText("Spring break");
		editor.binding.actionButtons.btnPrimary.performClick();
		assertTrue(editor.isFinishing());
		// This reads the fields stored at the holiday's own document path and rebuilds a Holiday
		// from them with the same uuid.
		Map<String, Object> fields = FirebaseFirestore.getInstance().i.read(
				ResourcePath.fromString("users/" + uid + "/holidays/" + stored.uuid));
		Holiday saved = new Holiday(fields, stored.uuid);
		assertEquals("Spring break", saved.title);
		// The edit touched only the name, so the duration 7 is kept alongside the new title.
		assertEquals(7, saved.duration);
		assertEquals(stored.createdAt, saved.createdAt);
	}
}
