package callbacks;

import app.semester.form.SemesterPickerViewModel;
import app.torlatix.models.Semester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The end of a store task started from a dialog; kind names the call site. Kind 10 ends making a
 * semester current from the semester picker: loading stops, and when the task did not fail the
 * semester becomes the picker's selection, which lets the dialog go on with the action it was
 * opened for.
 */
public final class TaskCallback implements Function1 {
    public final int kind;
    public final SemesterPickerViewModel viewModel;
    public final Semester semester;

    public TaskCallback(int kind, SemesterPickerViewModel viewModel, Semester semester) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.semester = semester;
    }

    /** Called with the task's error, or with null when it succeeded. */
    @Override
    public final Object invoke(Object error) {
        this.viewModel.loading.setValue(Boolean.FALSE);
        if (error == null) {
            this.viewModel.selectedSemester.setValue(this.semester);
        }
        return Unit.INSTANCE;
    }
}
