/*
 * Holds the views of one subject row, plus the subject and listener the adapter last bound to it.
 * The constructor looks up the More button, icon and name text and fails on the first one missing.
 * It then attaches click handlers that read subject and listener only when clicked.
 */
package app.grades.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import app.binding.ItemActionBinding;
import app.torlatix.models.Subject;

public final class SubjectViewHolder {
    public final ItemActionBinding binding;
    public Subject subject;
    public SubjectDialogListener listener;
    public final View itemView;

    public SubjectViewHolder(View view) {
        int missingId;

        this.itemView = view;

        // Lookups run in the order btnMore, imgSubject, txtSubjectName, so the exception names the
        // first missing id.
        ImageButton moreButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnMore);

        if (moreButton == null) {
            missingId = R.id.btnMore;
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.itemView.getResources().getResourceName(missingId)));
        } else {
            ImageView subjectImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSubject);
            if (subjectImage == null) {
                missingId = R.id.imgSubject;
                throw new NullPointerException("Missing required view with ID: ".concat(
                        this.itemView.getResources().getResourceName(missingId)));
            } else {
                MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtSubjectName);

                if (nameText == null) {
                    missingId = R.id.txtSubjectName;
                    throw new NullPointerException("Missing required view with ID: ".concat(
                            this.itemView.getResources().getResourceName(missingId)));
                } else {
                    // The row root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;

                    this.binding = new ItemActionBinding(moreButton, subjectImage, nameText);
                    // A tap on the whole row triggers the view action, while the More button uses
                    // the other ItemClickListener kind.
                    this.itemView.setOnClickListener(new ItemClickListener(this, 0));
                    moreButton.setOnClickListener(new ItemClickListener(this, 1));

                }
            }
        }
    }
}
