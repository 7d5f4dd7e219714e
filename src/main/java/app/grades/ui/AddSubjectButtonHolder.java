/*
 * Turns a given row view into an "add subject" entry. The constructor sets the row's label text
 * and wires a click that starts AddSubjectActivity from the fragment held by callback.
 */
package app.grades.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;

import app.databinding.FragmentSemesterBinding;

public final class AddSubjectButtonHolder {
    /**
     * Must be assigned before the first click, because the click handler reads callback.fragment
     * without checking for null.
     */
    public SubjectDialogListener callback;
    public final View view;

    public AddSubjectButtonHolder(View view) {
        this.view = view;
        ((MaterialTextView) FragmentSemesterBinding.bind(view).label).setText(view.getContext().getString(R.string.action_addSubject));
        // The row opens the editor for a new subject; the picker stays open, as for onEdit.
        view.setOnClickListener(clicked -> {
            Fragment host = this.callback.fragment;
            // requireActivity throws if the fragment is not attached to an activity at the moment
            // of the click.
            host.startActivity(new Intent(host.requireActivity(), AddSubjectActivity.class));
        });
    }
}
