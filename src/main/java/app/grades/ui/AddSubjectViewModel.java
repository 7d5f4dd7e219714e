package app.grades.ui;

import android.app.Application;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import app.data.LiveDataCombineKt;
import app.sync.GradeListLiveData;
import app.sync.TypeSelectionCache;
import app.util.AppUtils;

public final class AddSubjectViewModel extends androidx.lifecycle.a_2 {

    public final i0_2 nameInput = new i0_2();

    public final g0_2 canSaveFlow = LiveDataCombineKt.combine(
        AppUtils.repository(this).getSubjects(),
        this.nameInput,
        AddSubjectPredicates.findMatchCombiner
    );


    public final g0_2 colorFlow = LiveDataCombineKt.map(this.canSaveFlow, GradeFilter.colorFlow);

    public final g0_2 instructorFlow = LiveDataCombineKt.map(this.canSaveFlow, GradeFilter.instructorFlow);

    public final g0_2 startFlow = LiveDataCombineKt.map(this.canSaveFlow, GradeFilter.startFlow);

    public final g0_2 endFlow = LiveDataCombineKt.map(this.canSaveFlow, GradeFilter.endFlow);

    public final g0_2 notesFlow = LiveDataCombineKt.map(this.canSaveFlow, GradeFilter.notesFlow);



    public final g0_2 nameState;

    public final g0_2 colorState;

    public final g0_2 instructorState;

    public final g0_2 startState;

    public final g0_2 endState;

    public final TypeSelectionCache getPreferences() {
        return AppUtils.repository(this).getTypeSelectionCache();
    }

    public AddSubjectViewModel(Application application) {
        super(application);
        hf.z_2.p(application, "application");
        // Grades that belong to the matched subject.
        g0_2 subjectGrades = LiveDataCombineKt.combine(
            (GradeListLiveData) AppUtils.repository(this).grades.getValue(),
            this.canSaveFlow,
            AddSubjectPredicates.filterByColor
        );
        this.nameState = LiveDataCombineKt.map(subjectGrades, GradeFilter.nameState);
        this.colorState = LiveDataCombineKt.map(subjectGrades, GradeFilter.colorState);
        this.instructorState = LiveDataCombineKt.map(subjectGrades, GradeFilter.instructorState);
        this.startState = LiveDataCombineKt.map(subjectGrades, GradeFilter.startState);
        this.endState = LiveDataCombineKt.map(subjectGrades, GradeFilter.endState);
    }
}
