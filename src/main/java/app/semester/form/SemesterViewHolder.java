/*
 * Binds one semester row layout and wires its clicks, giving the row and its more button an
 * ItemClickListener each. The adapter stores the holder in the row's tag and refreshes item and
 * listener on every bind. The click listeners read those fields when the row is tapped.
 */
package app.semester.form;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import databinding.ItemSemesterBinding;
import app.torlatix.models.Semester;

public final class SemesterViewHolder {
    public final View root;
    public Semester item;
    public final ItemSemesterBinding binding;
    public SemesterActionListener listener;

    public SemesterViewHolder(View root) {
        this.root = root;

        // i tracks the id currently being looked up, so the exception below names the first
        // required child that is missing.
        int i = R.id.activityIndicator;
        ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.activityIndicator);
        if (bar != null) {
            i = R.id.btnMore;
            ImageButton btn = (ImageButton) ViewBindings.findChildViewById(root, R.id.btnMore);
            if (btn != null) {
                i = R.id.txtSemesterTitle;
                MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txtSemesterTitle);
                if (titleView != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    this.binding = new ItemSemesterBinding((ConstraintLayout) root, bar, btn, titleView);
                    root.setOnClickListener(new ItemClickListener(this, 0));
                    ((ImageButton) binding.btnMore).setOnClickListener(new ItemClickListener(this, 1));
                    return;
                }
            }
        }

        // Reached only when a lookup returned null; for example, a layout without btnMore gives a
        // message holding that id's resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
}
