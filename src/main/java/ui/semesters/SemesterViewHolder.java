/*
 * Holds one semester row: the constructor finds the row's five child views, wraps them in a
 * binding, and installs click listeners on the more button and on the whole row. listener and
 * semester stay empty until SemesterAdapter binds the row, and the click listeners read them only
 * when a click happens.
 */
package ui.semesters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import app.torlatix.models.Semester;

import d2.t1_2;

import b2.e_2;

import android.support.v4.media.b_2;

public final class SemesterViewHolder extends t1_2 {
    public static final int $stable = 0;
    public final b_2 binding;
    public SemesterActionListener listener;
    public Semester semester;

    public SemesterViewHolder(View view) {
        super(view);
        // Each lookup first records its id in i, so if a view is missing, the exception below
        // names the first id not found.
        int i = R.id.btnMore;
        ImageButton imageButton = (ImageButton) e_2.h(view, R.id.btnMore);
        if (imageButton != null) {
            i = R.id.imgCurrent;
            ImageView imageView = (ImageView) e_2.h(view, R.id.imgCurrent);
            if (imageView != null) {
                i = R.id.imgSemester;
                ImageView imageView2 = (ImageView) e_2.h(view, R.id.imgSemester);
                if (imageView2 != null) {
                    i = R.id.txtSemesterProgress;
                    MaterialTextView materialTextView = (MaterialTextView) e_2.h(view, R.id.txtSemesterProgress);
                    if (materialTextView != null) {
                        i = R.id.txtSemesterTitle;
                        MaterialTextView materialTextView2 = (MaterialTextView) e_2.h(view, R.id.txtSemesterTitle);
                        if (materialTextView2 != null) {
                            // The root view is cast to MaterialCardView, so the row layout's root
                            // must be one.
                            b_2 semesterItemBinding = new b_2((MaterialCardView) view, imageButton, imageView, imageView2, materialTextView, materialTextView2, 15);
                            this.binding = semesterItemBinding;
                            final int i2 = 0;
                            // The more button gets kind 0 (popup menu) and the whole row gets kind
                            // 1 (view semester), matching the two branches of
                            // SemesterClickListener.
                            imageButton.setOnClickListener(new SemesterClickListener(this, i2));
                            view.setOnClickListener(new SemesterClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five views is absent from the row layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
