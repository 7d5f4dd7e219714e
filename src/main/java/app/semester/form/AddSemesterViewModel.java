/*
 * Holds the add/edit semester form as LiveData: name, start date, length in days, the
 * show-duration flag and the current EditMode. summary is the end date (start plus days),
 * recomputed whenever either input changes and passed on only when it differs. bindSemester loads
 * a semester into these fields, or resets them to new-semester defaults when given null. The
 * form-saving, back-press and row callbacks read and write these same fields.
 */
package app.semester.form;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.CacheStoreKt;
import app.data.Combine2Observer;
import app.data.ExamSourceType;
import app.data.StartModePreference;
import app.lambdas.DispatchTask;
import app.livedata.Transformations;
import app.torlatix.models.Semester;
import app.ui.EditMode;
import app.util.AppUtils;
import lazy.LazyValue;

import java.time.Duration;
import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class AddSemesterViewModel extends AndroidViewModel {
    public final StartModePreference repository;
    public Semester semester;
    /**
     * A fresh form starts in ADDING mode; SemesterScreenHandler case 2 renders each mode change.
     */
    public final MutableLiveData editMode = new MutableLiveData(EditMode.ADDING);
    /**
     * The back handler reads this flag. When true, a back press closes the screen; when false, it
     * switches the form to VIEWING instead.
     */
    public boolean canFinish = true;
    public final MutableLiveData nameState = new MutableLiveData("");
    public final MutableLiveData startDate = new MutableLiveData(null);
    /**
     * The default length comes from the stored semester duration. bindSemester(null) uses the same
     * value, so a new form and a reset form match.
     */
    public final MutableLiveData durationDays = new MutableLiveData(Long.valueOf(CacheStoreKt.getSemesterDuration(AppUtils.getApplication(this))));
    public final MutableLiveData showDuration = new MutableLiveData(Boolean.TRUE);
    public final MediatorLiveData summary;
    public final LazyValue headerText;

    public AddSemesterViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        DatePlusDaysFunction plusDays = DatePlusDaysFunction.INSTANCE;
        // End date derived from the start date and the duration in days
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // One observer is registered on both sources, so a change to either one recomputes the end
        // date from the current values of both.
        Combine2Observer observer = new Combine2Observer(mediatorLiveData, plusDays, this.startDate, this.durationDays);
        mediatorLiveData.addSource(this.startDate, observer);
        mediatorLiveData.addSource(this.durationDays, observer);
        MediatorLiveData distinctSummary = Transformations.distinctUntilChanged(mediatorLiveData);
        // Seeds the value so summary holds an end date before either source emits. With no start
        // date, the seed is null.
        distinctSummary.setValue(plusDays.invoke(this.startDate.getValue(), this.durationDays.getValue()));
        this.summary = distinctSummary;
        // Holds the DurationMode for semesters. The duration row reads it to choose between
        // picking an end date and picking a week count.
        this.repository = new StartModePreference(AppUtils.getApplication(this), ExamSourceType.SEMESTERS);
        this.headerText = new LazyValue(new DispatchTask(this, 10));
    }

    /**
     * Passing null resets the form to a new semester: empty name, no start date, the stored
     * default length, and showDuration taken from orTrue(null).
     */
    public final void bindSemester(Semester semester) {
        long days;
        this.semester = semester;
        String str = semester != null ? semester.title : null;
        if (str == null) {
            str = "";
        }
        this.nameState.setValue(str);
        this.startDate.setValue(semester != null ? semester.startDate : null);
        if (semester != null) {
            LocalDateTime localDateTimeAtStartOfDay = semester.startDate.atStartOfDay();
            Intrinsics.checkNotNullExpressionValue(localDateTimeAtStartOfDay, "atStartOfDay(...)");
            LocalDateTime localDateTimeAtStartOfDay2 = semester.endDate.atStartOfDay();
            Intrinsics.checkNotNullExpressionValue(localDateTimeAtStartOfDay2, "atStartOfDay(...)");
            // Both dates are turned into LocalDateTime because Duration.between cannot measure
            // between LocalDate values. For example, an end date 112 days after the start gives
            // 112. An end date before the start gives a negative count.
            days = Duration.between(localDateTimeAtStartOfDay, localDateTimeAtStartOfDay2).toDays();
        } else {
            days = CacheStoreKt.getSemesterDuration(AppUtils.getApplication(this));
        }
        this.durationDays.setValue(Long.valueOf(days));
        // A null semester passes null to orTrue. Otherwise isCurrentSemester is passed.
        this.showDuration.setValue(AppUtils.orTrue(semester != null ? Boolean.valueOf(semester.isCurrentSemester) : null));
    }
}
