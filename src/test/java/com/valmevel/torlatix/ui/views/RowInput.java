package com.valmevel.torlatix.ui.views;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.LocalTime;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test input for the forms' rows: a tap, the date and time pickers a tap opens, and what a screen shows. */
public final class RowInput {
	private RowInput() {
	}

	/** A tap on a row: its clickable line is the row's second child. */
	public static void tap(MaterialRow row) {
		row.getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the row and picks the date in the calendar it opens. */
	public static void pickDate(MaterialRow row, LocalDate date) {
		tap(row);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the row and picks the time in the clock it opens. */
	public static void pickTime(MaterialRow row, LocalTime time) {
		tap(row);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(time.getHour(), time.getMinute());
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
}
