/*
 * Sets up the row that starts a new semester: it fills the row's text with the add-semester label
 * and, on tap, starts AddSemesterActivity from the presenter's fragment.
 */
package app.semester.form;

import android.content.Intent;
import android.view.View;

import app.viewbinding.FragmentSemesterBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

public final class AddButtonHolder {
    /**
     * Must be assigned before the first click, because the click handler reads presenter.fragment
     * without a null check.
     */
    public SemesterActionListener presenter;
    public final View view;

    public AddButtonHolder(View view) {
        this.view = view;
        // The same view is bound as FragmentSemesterBinding so that its content child can be
        // relabelled as the add action.
        FragmentSemesterBinding fragmentSemesterBindingBind = FragmentSemesterBinding.bind(view);
        ((MaterialTextView) fragmentSemesterBindingBind.content).setText(view.getContext().getString(R.string.action_addSemester));
        view.setOnClickListener(clicked -> {
            // Opens the editor for a new semester; the picker stays open, as for editSemester.
            SemesterPickerFragment fragment = this.presenter.fragment;
            fragment.startActivity(new Intent(fragment.requireActivity(), AddSemesterActivity.class));
        });
    }
}
