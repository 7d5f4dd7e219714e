/*
 * Turns edits, clears and the end of editing on the add-class screen's rows into view-model
 * updates or picker dialogs, with one instance per row chosen by kind. Text rows write straight
 * into the activity's view model. Picker rows hide the keyboard and, mostly only when the activity
 * is at least resumed, show a dialog whose listeners write the chosen value back. Dialog state,
 * such as which weekdays are checked, lives in an object shared by the dialog's item listener and
 * its Set listener.
 */
package app.calendar;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import app.data.DurationMode;
import datetime.TimeUtils;
import app.dialogs.ClassTypeOption;
import app.dialogs.NumberPickerDialogFragment;
import app.dialogs.ItemPickerDialog;
import app.dispatch2.ActionDispatcher;
import ui.calendar.EditTextWatcher;
import ui.instructor.dialog.InstructorPickerDialog;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.torlatix.models.Event;
import app.torlatix.models.Instructor;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.WeekParity;
import app.core.SharedUtils;
import app.performance.DialogFactory;
import app.grades.ui.SubjectPickerDialogFragment;

import app.ui.EditMode;
import ui.ItemCheckedListener;
import util.AppUtils;

/**
 * The kind selects the row in each callback: 0 subject or title, 1 class type, 2 repeat mode, 3
 * week parity, 4 weekdays, 5 date, 6 start time, 7 duration or end time, 8 location, and any other
 * value the instructor.
 */
public final class AddClassFieldHandler implements EditTextWatcher {
	public final int kind;
	public final AddClassActivity activity;

	public AddClassFieldHandler(AddClassActivity addClassActivity, int i) {
		this.kind = i;
		this.activity = addClassActivity;
	}

	@Override
	public final void onEditStart() {
	}

	@Override
	public final void onEdited(Editable editable) {
		// Only kinds 0 and 8 react to typed text. Each compares the text with the stored value
		// first, so an equal value is never set again and observers are not notified for it.
		int i = this.kind;
		AddClassActivity addClassActivity = this.activity;
		switch (i) {
			case 0:
				int i2 = AddClassActivity.STABILITY;
				// Outside TEXT entry mode the row's text is not copied into the title.
				if (addClassActivity.getViewModel().entryKind.getValue() == ClassFieldKind.TEXT && !Intrinsics.areEqual(addClassActivity.getViewModel().title.getValue(), String.valueOf(editable))) {
					addClassActivity.getViewModel().title.setValue(String.valueOf(editable));
					break;
				}
				break;
			case 8:
				String valueOf = String.valueOf(editable);
				int i3 = AddClassActivity.STABILITY;
				if (!Intrinsics.areEqual(valueOf, addClassActivity.getViewModel().location.getValue())) {
					addClassActivity.getViewModel().location.setValue(String.valueOf(editable));
					break;
				}
				break;
		}
	}

	@Override
	public final void onEditCleared() {
		int i = this.kind;
		AddClassActivity addClassActivity = this.activity;
		switch (i) {
			case 0:
				int i2 = AddClassActivity.STABILITY;
				// The entry kind must already be set, or checkNotNull throws.
				ClassFieldKind classFieldKind = (ClassFieldKind) addClassActivity.getViewModel().entryKind.getValue();
				Intrinsics.checkNotNull(classFieldKind);
				// Toggles between picking a subject and typing free text
				ClassFieldKind nextClassFieldKind = classFieldKind == ClassFieldKind.SUBJECT ? ClassFieldKind.TEXT : ClassFieldKind.SUBJECT;
				// The keyboard is hidden when leaving free-text mode.
				if (nextClassFieldKind == ClassFieldKind.SUBJECT) {
					AppUtils.hideKeyboard(addClassActivity);
				}
				addClassActivity.getViewModel().entryKind.setValue(nextClassFieldKind);
				// When switching to text mode with a null or blank title, focus is refreshed on
				// row10.
				if (nextClassFieldKind == ClassFieldKind.TEXT) {
					CharSequence text = (CharSequence) addClassActivity.getViewModel().title.getValue();
					if (text == null || StringsKt.isBlank(text)) {
						addClassActivity.getBinding().row10.refreshTextFocus();
					}
				}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				break;
			// The cycled mode decides in onEditEnd whether an end time or a minute count is
			// picked.
			case 7:
				int i3 = AddClassActivity.STABILITY;
				addClassActivity.getViewModel().subjectList.cycleStartMode();
				break;
			case 8:
				return;
			// Any kind outside 0 to 8 clears the instructor here.
			default:
				int i4 = AddClassActivity.STABILITY;
				addClassActivity.getViewModel().instructor.setValue(null);
				break;
		}
	}

	@Override
	public final boolean isEditing() {
		// Only kind 5 handles this. It hides the keyboard, selects the CUSTOM class-type option on
		// the activity and returns true. Every other kind returns false.
		switch (this.kind) {
			default:
				return false;
			case 5:
				AddClassActivity addClassActivity = this.activity;
				AppUtils.hideKeyboard(addClassActivity);
				addClassActivity.onItemPicked(ClassTypeOption.CUSTOM);
				return true;
		}
	}

	@Override
	public final void onEditEnd() {
		// Most pickers open only when the lifecycle state is RESUMED or later, so no dialog is
		// shown on a paused activity. Kinds 6 and 8 skip this check.
		Lifecycle.State state = Lifecycle.State.RESUMED;
		String str = "";
		int i = this.kind;
		LocalDate localDate = null;
		String str2 = null;
		int i2 = 0;
		final AddClassActivity addClassActivity = this.activity;
		switch (i) {
			case 0: {
				int i3 = AddClassActivity.STABILITY;
				// In free-text mode the row is a plain text field, so no picker opens.
				if (addClassActivity.getViewModel().entryKind.getValue() == ClassFieldKind.TEXT) {
					return;
				}
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					// While viewing, a set subject opens its detail screen as a parcelable extra,
					// and nothing happens without one. While adding or editing, the subject picker
					// opens with the current subject's uuid, or null.
					if (addClassActivity.getViewModel().editState.getValue() == EditMode.VIEWING) {
						if (addClassActivity.getViewModel().subject.getValue() != null) {
							Intent intent = new Intent(addClassActivity, ViewSubjectActivity.class)
									.putExtra("__arg_subject", (Parcelable) addClassActivity.getViewModel().subject.getValue());
							Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
							addClassActivity.viewSubjectLauncher.launch(intent);
						}
					} else {
						int i4 = SubjectPickerDialogFragment.$stable;
						Subject subject = (Subject) addClassActivity.getViewModel().subject.getValue();
						DialogFactory.newSubjectPicker(subject != null ? subject.uuid : str2).show(addClassActivity.C.a(), "_dialog__subject_picker");
					}
				}
				return;
			}
			case 1:
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					new ClassTypeDialogFragment().show(addClassActivity.C.a(), "_dialog__class_type_picker");
				}
				return;
			case 2: {
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					// Labels come from the RepeatType entries in declaration order, so an item's
					// position equals the enum ordinal. RepeatChoiceListener kind 0 relies on this
					// order when it maps positions back to modes.
					kotlin.enums.EnumEntries entries = RepeatType.$ENTRIES;
					ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
					for (RepeatType repeatType : (Iterable<RepeatType>) entries) {
						arrayList.add(addClassActivity.getString(repeatType.labelRes));
					}
					String[] strArr = (String[]) arrayList.toArray(new String[0]);
					int i3 = AddClassActivity.STABILITY;
					Object value = addClassActivity.getViewModel().repeatMode.getValue();
					Intrinsics.checkNotNull(value);
					int ordinal = ((RepeatType) value).ordinal();
					MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(addClassActivity);
					String string = addClassActivity.getString(R.string.action_repeats);
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					// The ellipsis character is stripped from the action string before it becomes
					// the dialog title.
					alertDialogBuilder.setTitle(StringsKt.replace(string, "\u2026", "", false));
					// The current mode's ordinal marks the preselected item. A null mode fails
					// checkNotNull above.
					alertDialogBuilder.setSingleChoiceItems((CharSequence[]) strArr, ordinal, new RepeatChoiceListener(addClassActivity, 0));
					alertDialogBuilder.setNegativeButton(addClassActivity.getString(R.string.action_cancel), null);
					alertDialogBuilder.show();
				}
				return;
			}
			case 3: {
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					// This is the same pattern for WeekParity. RepeatChoiceListener kind 1 turns
					// position 0 into ODD and any other into EVEN.
					kotlin.enums.EnumEntries entries = WeekParity.$ENTRIES;
					ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
					for (WeekParity weekParity : (Iterable<WeekParity>) entries) {
						arrayList.add(addClassActivity.getString(weekParity.labelRes));
					}
					String[] strArr = (String[]) arrayList.toArray(new String[0]);
					int i3 = AddClassActivity.STABILITY;
					Object value = addClassActivity.getViewModel().weekType.getValue();
					Intrinsics.checkNotNull(value);
					int ordinal = ((WeekParity) value).ordinal();
					MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(addClassActivity);
					String string = addClassActivity.getString(R.string.action_alternatesOn);
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					alertDialogBuilder.setTitle(StringsKt.replace(string, "\u2026", "", false));
					alertDialogBuilder.setSingleChoiceItems((CharSequence[]) strArr, ordinal, new RepeatChoiceListener(addClassActivity, 1));
					alertDialogBuilder.setNegativeButton(addClassActivity.getString(R.string.action_cancel), null);
					alertDialogBuilder.show();
				}
				return;
			}
			case 4: {
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					int i3 = AddClassActivity.STABILITY;
					DayOfWeek firstDay = (DayOfWeek) addClassActivity.getViewModel().store.getValue();
					Object[] allDays = WeekDays.allDays.toArray(new DayOfWeek[0]);
					// Rotate the week so that it starts on the configured first day
					int distance = -firstDay.ordinal();
					List list = kotlin.collections.ArraysKt.toMutableList(allDays);
					Collections.rotate(list, distance);
					DayOfWeek[] days = (DayOfWeek[]) ((Collection) list).toArray(new DayOfWeek[0]);
					ArrayList dayNames = new ArrayList<>(days.length);
					for (DayOfWeek day : days) {
						dayNames.add(AppUtils.getDayDisplayName(day, TextStyle.FULL));
					}
					String[] strArr = (String[]) dayNames.toArray(new String[0]);
					MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(addClassActivity);
					String string = addClassActivity.getString(R.string.action_pickDays);
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					alertDialogBuilder.setTitle(StringsKt.replace(string, "\u2026", "", false));
					alertDialogBuilder.setNegativeButton(addClassActivity.getString(R.string.action_cancel), null);
					// Unless the class repeats every week, only one day can be chosen. The same
					// IntRef is handed to the item listener and to the Set listener, which reads
					// its element.
					if (addClassActivity.getViewModel().repeatMode.getValue() != RepeatType.EVERY_WEEK) {
						Ref.IntRef checkedItem = new Ref.IntRef();
						int length = days.length;
						while (true) {
							// The scan stops at the first rotated day found in the selected
							// weekdays. If none is found it leaves -1, which preselects no item.
							if (i2 >= length) {
								i2 = -1;
								break;
							}
							DayOfWeek day = days[i2];
							Object selected = addClassActivity.getViewModel().weekdays.getValue();
							Intrinsics.checkNotNull(selected);
							if (((ArrayList) selected).contains(day)) {
								break;
							}
							i2++;
						}
						checkedItem.element = i2;
						alertDialogBuilder.setSingleChoiceItems((CharSequence[]) strArr, i2, new ItemCheckedListener(checkedItem, 1));
						alertDialogBuilder.setPositiveButton(R.string.action_set, new DaysPickedListener(addClassActivity, checkedItem, days, 1));
					} else {
						// Every-week classes allow several days, with one Boolean per rotated day.
						// CheckedItemsListener updates this same list as boxes change, and
						// DaysPickedListener kind 0 reads it on Set.
						ArrayList checkedList = new ArrayList<>(days.length);
						for (DayOfWeek day : days) {
							Object selected = addClassActivity.getViewModel().weekdays.getValue();
							Intrinsics.checkNotNull(selected);
							checkedList.add(Boolean.valueOf(((ArrayList) selected).contains(day)));
						}
						ArrayList checkedItems = AppUtils.toArrayList(checkedList);
						alertDialogBuilder.setMultiChoiceItems((CharSequence[]) strArr, hf.m_2.D0(checkedItems), new CheckedItemsListener(checkedItems));
						alertDialogBuilder.setPositiveButton(R.string.action_set, new DaysPickedListener(addClassActivity, checkedItems, days, 0));
					}
					alertDialogBuilder.show();
				}
				return;
			}
			case 5: {
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					int i3 = ItemPickerDialog.DEFAULT_VALUE;
					Integer hint = R.string.hint_dueDate;
					int i4 = AddClassActivity.STABILITY;
					// The picker starts at the date of the entry built from the current form, or
					// null when buildEntry returns null. The flag before the last argument is true
					// only when the date-picker setting is exactly TRUE.
					Event calendarEntry = addClassActivity.getViewModel().buildEntry();
					DialogFactory.newSmartDatePicker(hint, null, false, false, false, calendarEntry != null ? calendarEntry.date : localDate,
							Intrinsics.areEqual(AppUtils.getSettings(addClassActivity.getViewModel()).getDatePickerSetting().getValue(), Boolean.TRUE), 510)
							.show(addClassActivity.C.a(), "_dialog__smart_date_picker");
				}
				return;
			}
			case 6: {
				AppUtils.hideKeyboard(addClassActivity);
				int i4 = AddClassActivity.STABILITY;
				LocalTime localTime = (LocalTime) addClassActivity.getViewModel().startTime.getValue();
				// With no start time yet, the picker starts at the current hour on the hour; for
				// example, 14:37 gives 14:00.
				if (localTime == null) {
					localTime = LocalTime.of(LocalTime.now().getHour(), 0);
				}
				Intrinsics.checkNotNull(localTime);
				TimeUtils.showTimePickerForActivity(addClassActivity, localTime, new AddClassUiBinder(addClassActivity, 12));
				return;
			}
			case 7: {
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					int i4 = AddClassActivity.STABILITY;
					// In START_END mode the end time is picked, and the start time goes with the
					// callback. Otherwise the duration is picked as a number of minutes.
					if (addClassActivity.getViewModel().subjectList.getValue() == DurationMode.START_END) {
						LocalTime localTime = (LocalTime) addClassActivity.getViewModel().startTime.getValue();
						if (localTime == null) {
							localTime = LocalTime.of(LocalTime.now().getHour(), 0);
						}
						Object value = addClassActivity.getViewModel().durationMinutes.getValue();
						Intrinsics.checkNotNull(value);
						// The end time shown is start plus duration, for example 09:00 plus 90
						// gives 10:30. LocalTime wraps past midnight, so 23:30 plus 60 gives
						// 00:30.
						LocalTime plusMinutes = localTime.plusMinutes(((Number) value).longValue());
						Intrinsics.checkNotNull(plusMinutes);
						TimeUtils.showTimePickerForActivity(addClassActivity, plusMinutes, new ActionDispatcher(3, addClassActivity, localTime));
					} else {
						Object value = addClassActivity.getViewModel().durationMinutes.getValue();
						Intrinsics.checkNotNull(value);
						long longValue = ((Number) value).longValue();
						int i5 = NumberPickerDialogFragment.NO_ARG;
						// The stored duration is a long and is narrowed to int for the picker.
						SharedUtils.newNumberPickerDialog(R.string.action_pickDuration, 360, (int) longValue, R.plurals.text_minuteCount)
								.show(addClassActivity.C.a(), "_dialog__duration_picker");
					}
				}
				return;
			}
			case 8: {
				int i5 = AddClassActivity.STABILITY;
				// The location text is opened as a URL, without the lifecycle check.
				String str3 = (String) addClassActivity.getViewModel().location.getValue();
				AppUtils.openUrl(addClassActivity, str3 != null ? str3 : str);
				return;
			}
			default: {
				AppUtils.hideKeyboard(addClassActivity);
				if (addClassActivity.getLifecycle().getCurrentState().compareTo(state) >= 0) {
					int i4 = AddClassActivity.STABILITY;
					Object mode = addClassActivity.getViewModel().editState.getValue();
					EditMode viewing = EditMode.VIEWING;
					// While viewing, a set instructor opens AddInstructorActivity in VIEWING mode
					// with the instructor as an extra. While adding or editing, the instructor
					// picker opens with the current instructor's uuid, or null.
					if (mode == viewing) {
						if (addClassActivity.getViewModel().instructor.getValue() != null) {
							Intent intent = new Intent(addClassActivity, AddInstructorActivity.class).putExtra("_arg__mode", viewing)
									.putExtra("_arg__instructor", (Parcelable) addClassActivity.getViewModel().instructor.getValue());
							Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
							addClassActivity.editInstructorLauncher.launch(intent);
						}
					} else {
						int i5 = InstructorPickerDialog.$r8$clinit;
						Instructor instructor = (Instructor) addClassActivity.getViewModel().instructor.getValue();
						InstructorPickerDialog.newInstance(instructor != null ? instructor.uuid : str2).show(addClassActivity.C.a(), "_dialog__instructor_picker");
					}
				}
				return;
			}
		}
	}
}
