/*
 * Row holder for one grade card: the constructor resolves each child view of the card layout,
 * wraps them in an ActivityBinding and attaches two GradeClickListener instances. grade and
 * fragment are mutable fields set after construction, and the listeners read them on each click. A
 * layout without any of the required children makes construction throw.
 */
package app.grades;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import d2.t1_2;

import databinding.ActivityBinding;

import app.torlatix.models.Grade;

public final class GradeViewHolder extends t1_2
{
    public static final int defaultValue;
    /**
     * Assigned only after all nine child lookups returned non-null.
     */
    public final ActivityBinding binding;
    /**
     * Null until a grade is bound; the card's click listener does nothing while it or fragment is
     * null.
     */
    public Grade grade;
    public PresenterHolder fragment;
    
    static {
        defaultValue = 0;
    }
    
    public GradeViewHolder(final View view) {
        super(view);
        // Id of the view being looked up, reported if it is missing
        int id = R.id.btnMore;
        final View btnMore = (ImageButton) b2.e_2.h(view, R.id.btnMore);
        if (btnMore != null) {
            id = R.id.containerGrade;
            final FrameLayout containerGrade = (FrameLayout) b2.e_2.h(view, R.id.containerGrade);
            if (containerGrade != null) {
                id = R.id.imgIcon;
                final ImageView imgIcon = (ImageView) b2.e_2.h(view, R.id.imgIcon);
                if (imgIcon != null) {
                    id = R.id.imgValue;
                    final ImageView imgValue = (ImageView) b2.e_2.h(view, R.id.imgValue);
                    if (imgValue != null) {
                        id = R.id.subtitleContainer;
                        final LinearLayout subtitleContainer = (LinearLayout) b2.e_2.h(view, R.id.subtitleContainer);
                        if (subtitleContainer != null) {
                            id = R.id.txtDate;
                            final MaterialTextView txtDate = (MaterialTextView) b2.e_2.h(view, R.id.txtDate);
                            if (txtDate != null) {
                                id = R.id.txtGradeType;
                                final MaterialTextView txtGradeType = (MaterialTextView) b2.e_2.h(view, R.id.txtGradeType);
                                if (txtGradeType != null) {
                                    id = R.id.txtSubjectName;
                                    final MaterialTextView txtSubjectName = (MaterialTextView) b2.e_2.h(view, R.id.txtSubjectName);
                                    if (txtSubjectName != null) {
                                        id = R.id.txtValue;
                                        final MaterialTextView txtValue = (MaterialTextView) b2.e_2.h(view, R.id.txtValue);
                                        if (txtValue != null) {
                                            // The root is cast to MaterialCardView, so a row
                                            // layout with any other root type fails here with
                                            // ClassCastException.
                                            this.binding = new ActivityBinding((MaterialCardView)view, btnMore, containerGrade, imgIcon, imgValue, subtitleContainer, txtDate, txtGradeType, txtSubjectName, txtValue, 9);
                                            btnMore.setOnClickListener(new GradeClickListener(this, 0));
                                            // Kind 0 on the more button shows the menu; kind 1 on
                                            // the whole card opens the grade for viewing.
                                            view.setOnClickListener(new GradeClickListener(this, 1));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
