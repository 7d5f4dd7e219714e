/*
 * Holds the editable state of one class entry as a set of live-data fields that the form observes.
 * The constructor seeds blank defaults, reading the default class duration from the app cache.
 * populate() then either copies an existing entry into those fields or resets them when it is
 * given null. buildEntry() reads the selected subject and the application's reminder list to find
 * that subject's next event. Other classes combine these fields into summaries and validity
 * checks.
 */
package app.calendar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmevel.torlatix.App;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.List;

import app.data.CacheStoreKt;
import app.data.ExamSourceType;
import app.data.StartModePreference;

import app.lambdas.DispatchTask;

import app.schedule.ScheduleUtils;

import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Instructor;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.torlatix.models.WeekParity;

import app.ui.EditMode;

import app.util.AppUtils;

import app.widget.SettingsPreference;

public final class LessonEditViewModel extends AndroidViewModel {
    /**
     * Built from a dispatch task bound to this view model with code 6.
     */
    public final gf.k_2 subjectsFlow;
    public final StartModePreference subjectList;
    public final MutableLiveData<Subject> subject;
    public final SettingsPreference store;
    public final MutableLiveData<String> title;
    public final MutableLiveData<ClassType> repeatType;
    public final MutableLiveData<String> location;
    public final MutableLiveData<Long> durationMinutes;
    public final MutableLiveData<LocalTime> startTime;
    public final MutableLiveData<RepeatType> repeatMode;
    public final MutableLiveData<LocalDate> date;
    public final MutableLiveData<Instructor> instructor;
    public final MutableLiveData<WeekParity> weekType;
    public final MutableLiveData<ClassFieldKind> entryKind;
    public final MutableLiveData<EditMode> editState;
    public final MutableLiveData<ArrayList<DayOfWeek>> weekdays;
    /**
     * Starts as true. Nothing in this class changes it.
     */
    public boolean firstLoad = true;
    /**
     * The entry last passed to populate(), or null while a new class is being added.
     */
    public CourseClass entry;

    public LessonEditViewModel(Application application) {
        super(application);
        // A new view model starts in adding mode until something else changes the state.
        this.editState = new MutableLiveData<>(EditMode.ADDING);
        App appApplication = AppUtils.getApplication(this);
        this.store = new SettingsPreference(appApplication, 1);
        this.title = new MutableLiveData<>("");
        this.subject = new MutableLiveData<>(null);
        this.repeatType = new MutableLiveData<>(ClassType.DEFAULT);
        this.repeatMode = new MutableLiveData<>(RepeatType.DEFAULT);
        this.weekType = new MutableLiveData<>(WeekParity.ODD);
        this.weekdays = new MutableLiveData<>(new ArrayList<>());
        this.date = new MutableLiveData<>(null);
        this.startTime = new MutableLiveData<>(null);
        // The duration starts at the default class length stored in the app cache, not at a fixed
        // number.
        this.durationMinutes = new MutableLiveData<>(CacheStoreKt.getClassDuration(AppUtils.getApplication(this)));
        this.location = new MutableLiveData<>("");
        this.instructor = new MutableLiveData<>(null);
        this.entryKind = new MutableLiveData<>(ClassFieldKind.SUBJECT);
        this.subjectList = new StartModePreference(AppUtils.getApplication(this), ExamSourceType.CLASSES);
        this.subjectsFlow = new gf.k_2(new DispatchTask(this, 6));
    }

    /**
     * Returns the next event for the selected subject, looked up in the application's reminder
     * list. It returns null when that list has not loaded or when no subject is chosen.
     */
    public final Event buildEntry() {
        List list = (List) AppUtils.getApplication(this).getReminderStore().getValue();
        if (list != null) {
            Subject subject2 = this.subject.getValue();
            if (subject2 != null) {
                return ScheduleUtils.findNextEventForCourse(subject2, list);
            }
            return null;
        }
        return null;
    }

    /**
     * Overwrites every form field from the given entry. Passing null resets the form to the same
     * defaults the constructor uses, except that the title becomes null rather than an empty
     * string.
     */
    public final void populate(CourseClass entry) {
        ArrayList<DayOfWeek> arrayList;
        List<DayOfWeek> days;
        String note;
        this.entry = entry;
        // An entry with no subject is edited as free text. Both a null entry and an entry with a
        // subject use the subject picker.
        this.entryKind.setValue(entry != null ? entry.subject == null ? ClassFieldKind.TEXT : ClassFieldKind.SUBJECT : ClassFieldKind.SUBJECT);
        this.title.setValue(entry != null ? entry.title : null);
        this.subject.setValue(entry != null ? entry.subject : null);
        MutableLiveData<ClassType> mutableLiveData = this.repeatType;
        ClassType classType = entry != null ? entry.type : null;
        if (classType == null) {
            classType = ClassType.DEFAULT;
        }
        mutableLiveData.setValue(classType);
        RepeatType repeatType = entry != null ? entry.repeatType : null;
        MutableLiveData<RepeatType> mutableLiveData2 = this.repeatMode;
        if (repeatType == null) {
            repeatType = RepeatType.DEFAULT;
        }
        mutableLiveData2.setValue(repeatType);
        Semester semester = (Semester) AppUtils.getApplication(this).getPrefsStore().getValue();
        WeekParity weekParity = null;
        // Week parity can only be derived when a semester is loaded, because it is measured from
        // the semester's start date. Without a semester it falls back to ODD.
        if (semester != null && entry != null) {
            weekParity = ScheduleUtils.getLessonWeekParity(entry, semester.startDate);
        }
        if (weekParity == null) {
            weekParity = WeekParity.ODD;
        }
        this.weekType.setValue(weekParity);
        MutableLiveData<ArrayList<DayOfWeek>> mutableLiveData3 = this.weekdays;
        if (entry != null && (days = entry.days) != null) {
            // The days are copied into a new list, so later edits to the weekday selection do not
            // change the entry's own list.
            arrayList = new ArrayList<>(days);
        } else {
            arrayList = new ArrayList<>();
        }
        mutableLiveData3.setValue(arrayList);
        this.date.setValue(entry != null ? entry.date : null);
        this.startTime.setValue(entry != null ? entry.startTime : null);
        // For an existing entry, the duration is the gap between its start and end times, so 09:00
        // to 10:30 gives 90 minutes. A null entry gets the cached default length instead.
        this.durationMinutes.setValue(entry != null ? Long.valueOf(Duration.between(entry.startTime, entry.endTime).toMinutes()) : CacheStoreKt.getClassDuration(AppUtils.getApplication(this)));
        MutableLiveData<String> mutableLiveData4 = this.location;
        String str = "";
        // A missing location becomes an empty string, so the location field never holds null.
        if (entry != null && (note = entry.location) != null) {
            str = note;
        }
        mutableLiveData4.setValue(str);
        this.instructor.setValue(entry != null ? entry.instructor : null);
    }
}
