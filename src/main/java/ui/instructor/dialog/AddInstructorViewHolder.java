/*
 * Binds the add-instructor row of the picker list: it sets the row's title from a string resource
 * and, on click, starts AddInstructorActivity from the fragment held by its listener, with no
 * extras.
 */
package ui.instructor.dialog;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import o9.FragmentSemesterBinding;

public final class AddInstructorViewHolder {
    public final View itemView;
    public InstructorDialogListener listener;

    public AddInstructorViewHolder(View itemView) {
        this.itemView = itemView;
        ((MaterialTextView) FragmentSemesterBinding.bind(itemView).txtTitle).setText(itemView.getContext().getString(R.string.action_addInstructor));
        // The row opens the editor for a new instructor; the picker stays open, as for onEdit.
        itemView.setOnClickListener(view -> {
            // listener is assigned by the adapter after construction, so a click before that
            // assignment would dereference null.
            Fragment host = this.listener.fragment;
            host.startActivity(new Intent(host.requireActivity(), AddInstructorActivity.class));
        });
    }
}
