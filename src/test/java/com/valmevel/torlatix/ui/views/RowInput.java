package com.valmevel.torlatix.ui.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.SharedUtils;
import app.dialogs.ClassTypeOption;
import app.dialogs.DateOptionsAdapter;
import app.torlatix.models.Subject;
import app.ui.EditMode;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import java.time.LocalDate;
import java.time.LocalTime;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test input for the forms' rows: a tap, the date and time pickers a tap opens, and what a screen shows. */
public final class RowInput {
	private RowInput() {
	}

	/** A tap on a row, which must be shown: its clickable line is the row's second child. */
	public static void tap(MaterialRow row) {
		assertShown(row);
		row.getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Types the text into the row, which must take typing (an editable, enabled text field that the on-screen keyboard writes into). */
	public static void type(MaterialRow row, String text) {
		TextView field = row.findViewById(SharedUtils.psuedoId(R.id.txtText, row.getId()));
		assertShown(field);
		Assert.assertTrue(field.isFocusable() && field.isEnabled() && field.onCheckIsTextEditor());
		field.setText(text);
	}

	/** Taps the row and picks the date in the calendar it opens. */
	public static void pickDate(MaterialRow row, LocalDate date) {
		tap(row);
		pickDate(date);
	}

	/** Taps the row and picks the time in the clock it opens. */
	public static void pickTime(MaterialRow row, LocalTime time) {
		tap(row);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(time.getHour(), time.getMinute());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the row's switch button, which turns an end row into a duration row and back. */
	public static void switchMode(MaterialRow row) {
		tapSide(row);
	}

	/** Taps the row's side button (one that clears, explains or switches it), which shows its icon. */
	public static void tapSide(MaterialRow row) {
		ImageView button = row.findViewById(SharedUtils.psuedoId(R.id.btnSecondary, row.getId()));
		Assert.assertTrue(button.getVisibility() == View.VISIBLE && button.getDrawable() != null);
		button.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the row and sets the value in the number picker it opens. */
	public static void pickNumber(MaterialRow row, int value) {
		tap(row);
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(value);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Whether the view shows the text, once the lists' differs (on a background thread) are done. */
	public static boolean shows(View view, String text) throws InterruptedException {
		return settles(view, text, true);
	}

	/** Whether the view no longer shows the text (a row that leaves), once the differs are done. */
	public static boolean gone(View view, String text) throws InterruptedException {
		return settles(view, text, false);
	}

	private static boolean settles(View view, String text, boolean shown) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			ShadowLooper.idleMainLooper();
			if (contains(view, text) == shown) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	private static boolean contains(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (contains(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Taps the row and chooses the entry showing text in the list of the dialog it opens. */
	public static void choose(MaterialRow row, String text) {
		tap(row);
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		Shadows.shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			View item = list.getChildAt(i);
			if (contains(item, text)) {
				// A subject picker's rows take the tap themselves; the other pickers' lists do.
				if (list.getOnItemClickListener() == null) {
					item.performClick();
				} else {
					list.performItemClick(item, i, list.getItemIdAtPosition(i));
				}
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("no choice " + text);
	}

	/** Chooses the entry showing text, as choose does, and checks that the row then shows it. */
	public static void chooseShown(MaterialRow row, String text) {
		choose(row, text);
		Assert.assertEquals(text, row.getText().toString());
	}

	/** Picks the date in the calendar shown last (one a picker's "Pick a date" opened). */
	public static void pickDate(LocalDate date) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the row and picks the option in the smart date picker (list of dates) it opens. */
	public static void pickSmartDate(MaterialRow row, ClassTypeOption option) {
		tap(row);
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		int item = ((DateOptionsAdapter) list.getAdapter()).options.indexOf(option);
		if (item < 0) {
			throw new AssertionError("no option " + option);
		}
		list.performItemClick(null, item, item);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A record's form opened for viewing shows shown in row, which takes no typing; its primary button
	 * switches it to editing, where typed goes into the row and is saved by the button; the form then
	 * views the record again, and up closes it.
	 */
	public static void editFromViewing(Activity form, MaterialRow row, String shown, String typed) {
		Assert.assertEquals(shown, row.getText().toString());
		Assert.assertFalse(row.findViewById(SharedUtils.psuedoId(R.id.txtText, row.getId())).isFocusable());
		View primary = form.findViewById(R.id.btnPrimary);
		primary.performClick();
		ShadowLooper.idleMainLooper();
		type(row, typed);
		primary.performClick();
		ShadowLooper.idleMainLooper();
		Assert.assertFalse(form.isFinishing());
		Assert.assertEquals(typed, row.getText().toString());
		Shadows.shadowOf(form).clickMenuItem(android.R.id.home);
		ShadowLooper.idleMainLooper();
		Assert.assertTrue(form.isFinishing());
	}

	/**
	 * Taps a viewed record's subject row, which opens the subject's screen for its result; the
	 * subject, renamed to name meanwhile, comes back from there into the row.
	 */
	public static void renameSubjectFromRow(Activity form, MaterialRow subjectRow, Subject subject, String name) {
		tap(subjectRow);
		Intent opened = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
		Activity screen = Robolectric.buildActivity(ViewSubjectActivity.class, opened).setup().get();
		AddSubjectActivity rename = Robolectric.buildActivity(AddSubjectActivity.class, new Intent(form, AddSubjectActivity.class)
				.putExtra("_arg__mode", EditMode.EDITING).putExtra("_arg__subject", subject)).setup().get();
		((MaterialRow) rename.findViewById(R.id.rowName)).setText(name);
		rename.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		screen.finish();
		Shadows.shadowOf(form).receiveResult(opened, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
		ShadowLooper.idleMainLooper();
		Assert.assertEquals(name, subjectRow.getText().toString());
	}

	/** The view and every view that holds it are visible, as for a view the user can reach. */
	private static void assertShown(View view) {
		for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
			Assert.assertEquals(View.VISIBLE, ((View) v).getVisibility());
		}
	}
}
