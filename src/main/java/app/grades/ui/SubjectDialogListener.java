/*
 * Routes row actions from SubjectListAdapter inside SubjectPickerDialogFragment. Viewing reports
 * the subject to the host activity and closes the picker; editing opens AddSubjectActivity in
 * editing mode.
 */
package app.grades.ui;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;

import app.torlatix.models.Subject;
import app.ui.EditMode;
import ui.subjects.SubjectActionListener;

public final class SubjectDialogListener implements SubjectActionListener {
    public final SubjectPickerDialogFragment fragment;

    public SubjectDialogListener(SubjectPickerDialogFragment pickerFragment) {
        this.fragment = pickerFragment;
    }

    @Override
    public final void onView(@NonNull Subject subject) {
        SubjectPickerDialogFragment self = this.fragment;
        FragmentActivity activity = self.getActivity();
        // An activity that does not implement SubjectSelectListener gets no callback, yet the
        // dialog is still dismissed below.
        SubjectSelectListener in = activity instanceof SubjectSelectListener ? (SubjectSelectListener) activity : null;
        if (in != null) {
            in.onSubjectPicked(subject);
        }

        self.dismiss();
    }

    @Override
    public final void onEdit(@NonNull Subject subject) {
        Fragment self = this.fragment;
        FragmentActivity act = self.getActivity();
        // Without an attached activity there is no context for the Intent, so the edit request is
        // dropped.
        if (act == null) {
            return;

        } else {
            // The subject travels as "_arg__subject", with EditMode.EDITING under "_arg__mode".
            self.startActivity(new Intent((Context) act, AddSubjectActivity.class)
                    .putExtra("_arg__mode", EditMode.EDITING)
                    .putExtra("_arg__subject", subject));
        }
    }

    @Override
    public final void onDelete(@NonNull Subject subject) {

    }
}
