/*
 * Serves several UI listeners with one class, choosing the behaviour from kind. For kinds 0 to 4
 * the target is an AddAttendanceActivity: kind 0 is the subject row, 1 the category row, 2 the
 * date row, 3 the time row and 4 the notes text. Any other kind, used only in onEditEnd, treats
 * the target as a SubjectAttendanceViewHolder and opens the attendance limits dialog. Each
 * callback returns without effect for kinds it does not handle.
 */
package attendance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.widget.Spinner;

import androidx.lifecycle.Lifecycle;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import app.common.CommonUtils;
import app.dialogs.ClassTypeOption;
import app.performance.DialogFactory;
import app.torlatix.models.AttendanceLimit;
import app.torlatix.models.AttendanceMode;
import app.torlatix.models.Event;
import app.torlatix.models.Subject;
import app.ui.EditMode;
import app.util.AppUtils;
import ui.calendar.EditTextWatcher;

import java.time.LocalTime;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceEventHandler implements EditTextWatcher {
	/**
	 * The target is cast according to kind, so a mismatched pair fails with ClassCastException.
	 */
	public int kind;
	public Object target;

	public AttendanceEventHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onEdited(Editable editable) {
		// The view model is written only when the text differs from the stored notes.
		// MutableLiveData.setValue notifies observers even for an equal value.
		if (kind != 4) return;
		String text = String.valueOf(editable);
		AddAttendanceActivity activity = (AddAttendanceActivity) target;
		if (!Intrinsics.areEqual(text, activity.getViewModel().notes.getValue())) {
			activity.getViewModel().notes.setValue(String.valueOf(editable));
		}
	}

	@Override
	public void onEditCleared() {
		// Clearing the subject row empties the selected subject.
		if (kind != 0) return;
		AddAttendanceActivity activity = (AddAttendanceActivity) target;
		activity.getViewModel().selectedSubject.setValue(null);
	}

	@Override
	public boolean isEditing() {
		// Returns true only for kind 2, after hiding the keyboard and picking the CUSTOM option.
		// Every other kind returns false.
		if (kind != 2) {
			return false;
		}
		AddAttendanceActivity activity = (AddAttendanceActivity) target;
		AppUtils.hideKeyboard(activity);
		activity.onItemPicked(ClassTypeOption.CUSTOM);
		return true;
	}

	@Override
	public void onEditStart() {
	}

	@Override
	public void onEditEnd() {
		// Dialogs open only while the activity is at least RESUMED. RESUMED is the highest
		// lifecycle state, so compareTo >= 0 means exactly resumed.
		final Lifecycle.State eventTime = Lifecycle.State.RESUMED;
		switch (kind) {
			case 0: {
				AddAttendanceActivity activity = (AddAttendanceActivity) target;
				AppUtils.hideKeyboard(activity);
				if (activity.getLifecycle().getCurrentState().compareTo(eventTime) >= 0) {
					// In viewing mode the row opens the subject's detail screen, and only when a
					// subject is set. In the other modes it opens the picker, preselected with the
					// current subject's uuid or null.
					if (activity.getViewModel().mode.getValue() == EditMode.VIEWING) {
						if (activity.getViewModel().selectedSubject.getValue() != null) {
							Intent intent = new Intent(activity, ViewSubjectActivity.class).putExtra("__arg_subject", (Parcelable)
								(activity.getViewModel().selectedSubject.getValue()));
							Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
							activity.viewSubjectLauncher.launch(intent);
						}
					} else {
						Subject subject = (Subject) activity.getViewModel().selectedSubject.getValue();
						DialogFactory.newSubjectPicker(subject == null ? null : subject.uuid)
							.show(activity.getSupportFragmentManager(),
								"_dialog__subject_picker");
					}
				}
				return;
			}
			case 1: {
				AddAttendanceActivity activity = (AddAttendanceActivity) target;
				AppUtils.hideKeyboard(activity);
				if (activity.getLifecycle().getCurrentState().compareTo(eventTime) >= 0) {
					new CategoryPickerDialog().show(activity.getSupportFragmentManager(), "_dialog__attendance_category_picker");
				}
				return;
			}
			case 2: {
				AddAttendanceActivity activity = (AddAttendanceActivity) target;
				AppUtils.hideKeyboard(activity);
				if (activity.getLifecycle().getCurrentState().compareTo(eventTime) >= 0) {
					int prefix = R.string.hint_date;
					Event sobj = activity.getViewModel().findSubjectSummary();
					// This is true only when the flag setting is exactly TRUE. Null or false gives
					// false.
					boolean eligible = Intrinsics.areEqual(AppUtils.getApplication(activity.getViewModel()).getFlagSetting().getValue(), Boolean.TRUE);
					// The suggested date is that of the last event for the selected subject, or
					// null when findSubjectSummary finds none.
					DialogFactory.newSmartDatePicker(prefix, sobj != null ? sobj.date : null, true, true, true, null, eligible, 768)
						.show(activity.getSupportFragmentManager(), "_dialog__smart_date_picker");
				}
				return;
			}
			case 3: {
				AddAttendanceActivity activity = (AddAttendanceActivity) target;
				AppUtils.hideKeyboard(activity);
				// Unlike the other rows, this one has no lifecycle check. The picker starts at the
				// selected time, or at the current time via orNowTime when none is set.
				CommonUtils.showTimePickerForActivity(activity, AppUtils.orNowTime((LocalTime) activity.getViewModel().selectedTime.getValue()), new AddAttendanceCallbacks(activity, 2));
				return;
			}
			case 4: {
				// Notes are handled in onEdited, so ending an edit does nothing here.
				break;
			}
			default: {
				SubjectAttendanceViewHolder holder = (SubjectAttendanceViewHolder) target;
				AttendanceCard summary = holder.summary;
				// The subject is read from the spinner only in PER_SUBJECT mode. In any other mode
				// it stays null, and the search below looks for the limit whose subjectUuid is
				// null.
				AttendanceMode attendanceMode = summary != null ? summary.attendanceMode : null;
				Subject subject = null;
				if (attendanceMode == AttendanceMode.PER_SUBJECT) {

					Object selectedItem = ((Spinner) holder.binding.g).getSelectedItem();
					if (selectedItem instanceof Subject) {
						subject = (Subject) selectedItem;
					}

				}
				// Nothing is shown when the holder has no fragment holder.
				FragmentHolder fragmentHolder = holder.holder;
				if (fragmentHolder != null) {
					AttendanceFragment fragment = fragmentHolder.fragment;
					List limits = (List) fragment.getViewModel().getAttendanceSettings().getValue();
					AttendanceLimit limit = null;
					if (limits != null) {

						// first limit belonging to the selected subject
						Iterator it = limits.iterator();
						while (it.hasNext()) {
							Object obj = it.next();
							// Takes the first limit whose subjectUuid equals the selected uuid,
							// and a null uuid matches a null uuid.
							if (Intrinsics.areEqual(((AttendanceLimit) obj).subjectUuid, subject == null ? null : subject.uuid)) {
								limit = (AttendanceLimit) obj;
								break;
							}
						}

					}
					if (limit == null) {
						// When no matching limit exists, or the settings are not loaded, a new
						// limit built from 10, 10 and the selected uuid is passed to the dialog.
						limit = new AttendanceLimit(10, 10, subject == null ? null : subject.uuid, false);
					}
					Bundle args = new Bundle();
					args.putParcelable("_arg__limit", limit);
					AttendanceLimitsDialog dialog = new AttendanceLimitsDialog();
					dialog.setArguments(args);
					dialog.show(fragment.getChildFragmentManager(), "_dialog__attendance_limits");
				}
				break;
			}
		}
	}

	/**
	 * Leaves kind at 0 and target null.
	 */
	public AttendanceEventHandler() {
	}
}
