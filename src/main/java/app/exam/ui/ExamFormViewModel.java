package app.exam.ui;

import android.app.Application;

import java.time.Duration;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.lambdas.DispatchTask;
import app.data.CacheStoreKt;
import app.data.ExamSourceType;
import app.data.StartModePreference;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Subject;
import app.ui.EditMode;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel class to manage the state of the exam form.
 *
 * This includes:
 * - Exam fields: title, subject, date, start time, duration, and location
 * - Edit mode: adding / editing / viewing
 *
 * Form values are backed by live data to allow reactive UI updates.
 */
public final class ExamFormViewModel extends AndroidViewModel {

    /**
     * Current edit mode (ADDING / EDITING / VIEWING).
     */
    public final MutableLiveData mode = new MutableLiveData(EditMode.ADDING);

    public boolean isInitial = true;

    /**
     * Holds the exam title (user-entered text).
     */
    public final MutableLiveData titleData = new MutableLiveData("");

    /**
     * Holds the selected subject (if any).
     */
    public final MutableLiveData selectedSubject = new MutableLiveData(null);

    /**
     * Holds the exam date (may be null).
     */
    public final MutableLiveData dateData = new MutableLiveData(null);

    /**
     * Holds the exam start time (may be null).
     */
    public final MutableLiveData startTimeData = new MutableLiveData(null);

    /**
     * Holds the duration in minutes, defaulting to the stored exam duration.
     */
    public final MutableLiveData durationData = new MutableLiveData(CacheStoreKt.getExamDuration(AppUtils.getApplication(this)));

    /**
     * Holds the location of the exam.
     */
    public final MutableLiveData notesData = new MutableLiveData("");

    public final StartModePreference repository;

    /**
     * The loaded exam (in edit/view modes), or null if adding a new one.
     */
    public Exam exam;
    public final gf.k_2 lazyAdapter;


    public ExamFormViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Start-mode preferences are kept separately for the EXAMS source.
        repository = new StartModePreference(AppUtils.getApplication(this), ExamSourceType.EXAMS);
        lazyAdapter = new gf.k_2(new DispatchTask(this, 8));
    }

    /**
     * Retrieves the next event for the selected course.
     *
     * If available, this returns the most relevant upcoming event for that course.
     */
    public final Event findNextEvent() {
        // No events loaded, or no subject selected, gives null.
        List eventsList = (List) AppUtils.getApplication(this).getEvents().getValue();
        Event event = null;
        if (eventsList != null) {
            Subject subject = (Subject) selectedSubject.getValue();
            if (subject != null) {
                event = AppUtils.findNextEventForCourse(subject, eventsList);
            }
        }

        return event;
    }

    /**
     * Loads the fields from the given exam, or resets them when it is null.
     */
    public final void loadExam(Exam exam) {
        // A null exam resets every field: empty title and location, no subject, date or start
        // time, and the stored default duration.
        this.exam = exam;
        MutableLiveData titleLiveData = this.titleData;
        String title;
        title = exam != null ? exam.title : null;

        titleLiveData.setValue(title == null ? "" : title);
        selectedSubject.setValue(exam != null ? exam.subject : null);
        dateData.setValue(exam != null ? exam.date : null);
        startTimeData.setValue(exam != null ? exam.startTime : null);
        // A loaded exam must have both start and end times; the minutes are their gap, e.g. 09:00
        // to 10:30 gives 90.
        durationData.setValue(exam != null ? Duration.between(exam.startTime, exam.endTime).toMinutes() : CacheStoreKt.getExamDuration(AppUtils.getApplication(this)));
        MutableLiveData locationLiveData = this.notesData;
        String location;
        location = exam != null ? exam.location : null;
        locationLiveData.setValue(location != null ? location : "");
    }
}
