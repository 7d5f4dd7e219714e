/*
 * Carries semester actions from picker rows back to the owning SemesterPickerFragment. Editing
 * opens AddSemesterActivity in editing mode with the semester as an extra. Picking or viewing a
 * semester marks the view model as loading and then starts a fetch for it.
 */
package app.semester.form;

import android.content.Intent;

import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import callbacks.TaskCallback;
import data.DataUtils;
import app.torlatix.models.Semester;
import app.ui.EditMode;

public final class SemesterActionListener implements ui.semesters.SemesterActionListener {
    public final SemesterPickerFragment fragment;

    public SemesterActionListener(SemesterPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirmDeleteSemester(Semester semester) {
    }

    @Override
    public void editSemester(Semester semester) {
        Intent intent = new Intent(fragment.requireActivity(), AddSemesterActivity.class)
                .putExtra("_arg__mode", EditMode.EDITING)
                .putExtra("_arg__semester", semester);
        fragment.startActivity(intent);
    }

    @Override
    public void setCurrentSemester(Semester semester) {
        SemesterPickerViewModel vm = (SemesterPickerViewModel) fragment.viewModel.getValue();
        // Loading is set before the fetch, so DialogStateCallback mode 0 disables the dialog
        // first; LiveData.setValue must run on the main thread.
        vm.loading.setValue(Boolean.TRUE);

        DataUtils.fetchSemesters(semester, new TaskCallback(10, vm, semester));
    }

    @Override
    public void viewSemester(Semester semester) {
        // Viewing a semester behaves exactly like picking it.
        setCurrentSemester(semester);
    }
}
