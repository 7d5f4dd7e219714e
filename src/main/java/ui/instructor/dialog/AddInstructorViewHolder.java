package ui.instructor.dialog;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import o9.FragmentSemesterBinding;

/**
 * Holder for the "add instructor" row. Its title is set once at construction, and listener is
 * assigned afterwards by the adapter.
 */
public final class AddInstructorViewHolder {
    public final View itemView;
    public InstructorDialogListener listener;

    public AddInstructorViewHolder(View itemView) {
        this.itemView = itemView;
        ((MaterialTextView) FragmentSemesterBinding.bind(itemView).txtTitle).setText(itemView.getContext().getString(R.string.action_addInstructor));
        itemView.setOnClickListener(new com.google.android.material.datepicker.p_2(this, 16));
    }
}
