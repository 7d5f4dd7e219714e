/*
 * Holds the state of the add, edit and view attendance form as LiveData fields. The constructor
 * seeds defaults, and setAttendance overwrites them from an existing record. Two lazily built
 * streams come from AttendanceLiveDataBuilder: subjectValid uses kind 1, which maps the
 * application's flag setting to a number, and dateValid uses kind 0, which combines mode and
 * selectedDate. findSubjectSummary reads the application's attendance mode setting and event list
 * to find the last event of the selected subject.
 */
package attendance;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.common.CommonUtils;
import app.torlatix.models.Attendance;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.AttendanceMode;
import app.torlatix.models.Event;
import app.torlatix.models.Subject;
import app.sync.SemesterTypeConverter;
import app.ui.EditMode;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddAttendanceViewModel2 extends AndroidViewModel {

	public AddAttendanceViewModel2(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		mode = new MutableLiveData(EditMode.ADDING);
		selectedSubject = new MutableLiveData(null);
		selectedLimit = new MutableLiveData(AttendanceCategory.DEFAULT);
		selectedDate = new MutableLiveData(null);
		selectedTime = new MutableLiveData(null);
		isPremium = new MutableLiveData(false);
		notes = new MutableLiveData("");
		// Both are Lazy, so no mediator is built until the value is first read. The builder reads
		// mode and selectedDate at that time, and both are already assigned above.
		subjectValid = LazyKt.lazy(new AttendanceLiveDataBuilder(this, 1));
		dateValid = LazyKt.lazy(new AttendanceLiveDataBuilder(this, 0));
	}

	public final MutableLiveData mode;

	/**
	 * Null data resets each field to its empty form: subject, date and time null, category
	 * DEFAULT, notes "". The mode, isNewEntry and the previous attendance reference are replaced
	 * or left as they are.
	 */
	public final void setAttendance(Attendance data) {
		attendance = data;
		selectedSubject.setValue(data != null ? data.subject : null);
		AttendanceCategory cat = data != null ? data.category : null;
		if (cat == null) {
			cat = AttendanceCategory.DEFAULT;
		}
		selectedLimit.setValue(cat);
		selectedDate.setValue(data != null ? data.date : null);
		selectedTime.setValue(data != null ? data.time : null);
		// The record's excused flag is what feeds isPremium. When data is null a null Boolean is
		// passed to orFalse.
		boolean x = AppUtils.orFalse(data != null ? Boolean.valueOf(data.excused) : null);
		isPremium.setValue(x);
		MutableLiveData<String> va = notes;
		String tmp = data != null ? data.notes : null;
		String str = (tmp == null) ? "" : tmp;
		va.setValue(str);
	}

	public Attendance attendance;

	/**
	 * Starts true, and no method shown here changes it.
	 */
	public boolean isNewEntry = true;
	public final MutableLiveData selectedSubject;

	public final MutableLiveData selectedLimit;

	public final MutableLiveData selectedDate;

	public final MutableLiveData selectedTime;

	public final MutableLiveData isPremium;

	public final MutableLiveData notes;

	public final Lazy subjectValid;

	public final Lazy dateValid;

	/**
	 * Returns null unless all three hold: the mode setting is PER_SUBJECT, the event list is
	 * loaded and a subject is selected.
	 */
	public final Event findSubjectSummary() {
		Object attendanceMode = ((SemesterTypeConverter) AppUtils.getApplication(this).attendanceModeSetting.getValue()).getValue();
		if (attendanceMode == AttendanceMode.PER_SUBJECT) {
			List events = (List) AppUtils.getApplication(this).getEvents().getValue();
			if (events != null) {
				Subject value = (Subject) selectedSubject.getValue();
				if (value != null) {
					return CommonUtils.findLastEventForCourse(value, events);
				}
			}
		}
		return null;
	}
}
