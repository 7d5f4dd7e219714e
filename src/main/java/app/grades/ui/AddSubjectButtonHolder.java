package app.grades.ui;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import app.databinding.FragmentSemesterBinding;

public final class AddSubjectButtonHolder {
    public SubjectDialogListener callback;
    public final View view;

    public AddSubjectButtonHolder(View view) {
        this.view = view;
        ((MaterialTextView) FragmentSemesterBinding.bind(view).label).setText(view.getContext().getString(R.string.action_addSubject));
        view.setOnClickListener(new com.google.android.material.datepicker.p_2(this, 23));
    }
}
