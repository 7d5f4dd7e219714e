/*
 * Derives the data of a subject screen from the repository as a chain of live data. The nameInput
 * value is combined with the repository's subject list to find the matching subject. That subject
 * feeds five single-source derivations, and the grades belonging to it feed five more. Field
 * initialisers run after super(application) and before the constructor body, so the repository is
 * reachable here and subject already exists when the constructor combines it with the grade list.
 */
package app.grades.ui;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.LiveDataCombineKt;
import app.sync.GradeListLiveData;
import app.sync.TypeSelectionCache;
import app.util.AppUtils;

public final class AddSubjectViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MutableLiveData nameInput = new MutableLiveData();

    /**
     * findMatchCombiner is kind 5 of AddSubjectPredicates, which looks a Subject up in a list by
     * uuid.
     */
    public final MediatorLiveData subject = LiveDataCombineKt.combine2(
        AppUtils.repository(this).getSubjects(),
        this.nameInput,
        AddSubjectPredicates.findMatchCombiner
    );


    public final MediatorLiveData colorFlow = LiveDataCombineKt.combine1(this.subject, GradeFilter.SUBJECT_CODE);

    public final MediatorLiveData instructor = LiveDataCombineKt.combine1(this.subject, GradeFilter.SUBJECT_TITLE);

    public final MediatorLiveData url = LiveDataCombineKt.combine1(this.subject, GradeFilter.TEACHER);

    /**
     * endFlow and notesFlow are derived from the same source with the same filter, CATEGORY.
     */
    public final MediatorLiveData endFlow = LiveDataCombineKt.combine1(this.subject, GradeFilter.CATEGORY);

    public final MediatorLiveData notesFlow = LiveDataCombineKt.combine1(this.subject, GradeFilter.CATEGORY);



    public final MediatorLiveData nameState;

    public final MediatorLiveData colorState;

    public final MediatorLiveData instructorState;

    public final MediatorLiveData startState;

    public final MediatorLiveData endState;

    /**
     * Fetched from the repository on every call; the view model keeps no reference to it.
     */
    public final TypeSelectionCache getGradingSystem() {
        return AppUtils.repository(this).getGradingSystem();
    }

    public AddSubjectViewModel(Application application) {
        super(application);
        hf.z_2.p(application, "application");
        // Grades that belong to the matched subject.
        MediatorLiveData subjectGrades = LiveDataCombineKt.combine2(
            (GradeListLiveData) AppUtils.repository(this).gradeListLazy.getValue(),
            this.subject,
            AddSubjectPredicates.filterByColor
        );
        this.nameState = LiveDataCombineKt.combine1(subjectGrades, GradeFilter.SCORE);
        this.colorState = LiveDataCombineKt.combine1(subjectGrades, GradeFilter.NOTES);
        this.instructorState = LiveDataCombineKt.combine1(subjectGrades, GradeFilter.ASSIGNMENT_GRADES);
        this.startState = LiveDataCombineKt.combine1(subjectGrades, GradeFilter.EXAM_GRADES);
        this.endState = LiveDataCombineKt.combine1(subjectGrades, GradeFilter.GRADE_VALUE);
    }
}
