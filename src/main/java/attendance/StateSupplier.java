/*
 * Creates one LiveData state for AddAttendanceViewModel per instance, and b is the entry point
 * that builds it. Kinds 0 and 2 share one pattern. Their sources feed a MediatorLiveData through
 * an observer that runs the combiner or mapper; the result is converted by LiveDataUtils.toMutable
 * and seeded at once from the sources' current values, so it holds a value before any source
 * emits. Kind 1 hands the whole combination to LiveDataCombineKt.combine7.
 */
package attendance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.sync.SemesterTypeConverter;
import livedata.LiveDataUtils;
import app.data.Combine2Observer;
import app.data.LiveDataCombineKt;
import app.data.SingleSourceObserver;
import util.AppUtils;

/**
 * Builds one of the view model's LiveData states, chosen by kind. Kind 0 combines records with
 * pendingJob, kind 1 combines seven sources into the form card, and any other kind maps the
 * attendance list to whether it is empty.
 */
public final class StateSupplier extends tf.j_2 implements sf.a_2 {

    /**
     * 0, 1 or any other value, matching the view model's constructor order: validityState,
     * formState, modeState.
     */
    public final int kind;

    public final AddAttendanceViewModel viewModel;

    public StateSupplier(AddAttendanceViewModel addAttendanceViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = addAttendanceViewModel;
    }

    public final LiveData createState() {
        AddAttendanceViewModel addAttendanceViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                LiveData premiumState = AppUtils.getApplication(addAttendanceViewModel).getPremiumState();
                LiveData pendingJob = addAttendanceViewModel.pendingJob;
                AttendancePredicates combiner = AttendancePredicates.nullIfChecked;
                hf.z_2.p(premiumState, "s1");
                hf.z_2.p(pendingJob, "s2");
                // One Combine2Observer is added for both sources, so a change in either runs the
                // combiner again with the current values of both.
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                Combine2Observer combine2Observer = new Combine2Observer(mediatorLiveData, combiner, premiumState, pendingJob);
                mediatorLiveData.addSource(premiumState, combine2Observer);
                mediatorLiveData.addSource(pendingJob, combine2Observer);
                MutableLiveData mutable = LiveDataUtils.toMutable(mediatorLiveData);
                // Seeded at once because the observers run only when a source changes; without
                // this, the state would stay unset until then. With pendingJob still null from the
                // constructor, the seed is nullIfChecked applied to the premium value and null.
                mutable.setValue(combiner.invoke(premiumState.getValue(), pendingJob.getValue()));
                return mutable;
            }
            case 1: {
                addAttendanceViewModel.getClass();
                // Six application sources, two of them reached through the view model's getters,
                // plus loader are passed to combine7 with the shared
                // DetailsStateCombiner.INSTANCE. Because that combiner returns null until its
                // inputs are complete, formState can hold null.
                return LiveDataCombineKt.combine7(
                        (SemesterTypeConverter) AppUtils.getApplication(addAttendanceViewModel).semesterTypeLive.getValue(),
                        addAttendanceViewModel.getAttendanceSettings(),
                        AppUtils.getApplication(addAttendanceViewModel).getSubjectsLive(),
                        AppUtils.getApplication(addAttendanceViewModel).getEventsLive(),
                        addAttendanceViewModel.getSchoolCalendar(),
                        addAttendanceViewModel.loader,
                        AppUtils.getApplication(addAttendanceViewModel).getPremiumState(),
                        DetailsStateCombiner.INSTANCE);
            }
            default: {
                // Despite its name, this variable holds the attendanceLive source from
                // getSchoolCalendar. One SingleSourceObserver maps it through
                // AttendanceFunctions.isEmptyCheck.
                LiveData attendanceSettings = addAttendanceViewModel.getSchoolCalendar();
                AttendanceFunctions mapper = AttendanceFunctions.isEmptyCheck;
                hf.z_2.p(attendanceSettings, "s1");
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                mediatorLiveData.addSource(attendanceSettings, new SingleSourceObserver(mediatorLiveData, mapper, attendanceSettings));
                MutableLiveData mutable = LiveDataUtils.toMutable(mediatorLiveData);
                // Same seeding as kind 0. The list starts from the cached records, never null.
                mutable.setValue(mapper.invoke(attendanceSettings.getValue()));
                return mutable;
            }
        }
    }

    @Override
    public final Object b() {
        // Every kind ends in createState, so each call builds new MediatorLiveData and new
        // observers; two calls give two independent states.
        switch (this.kind) {
            case 0:
                return createState();
            case 1:
                return createState();
            default:
                return createState();
        }
    }
}
