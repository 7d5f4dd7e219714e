/*
 * Two one-argument callbacks for the grade screen that differ only in constructor argument order.
 * With colors first (kind 0), a Boolean tints the primary button between the primary and grey
 * colors. With the activity first (kind 1), a Subject fills the subject row with its title and
 * tints the row's icon in the subject's color.
 */
package app.grades;

import android.content.res.ColorStateList;

import app.data.ResourceHelper;
import com.valmevel.torlatix.databinding.ActivityAddGradeBinding;
import lambda.LambdaBase;
import layouts.ActionButtonsBinding;
import app.torlatix.models.Subject;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import hf.z_2;

public final class SubjectColorLambda
        extends LambdaBase
        implements sf.l_2 {
    public final int kind;
    public final AddGradeActivity activity;
    /**
     * Resolves theme attributes and colors into color ints for both branches.
     */
    public final ResourceHelper colors;

    /**
     * Putting the activity first selects kind 1, the subject display.
     */
    public SubjectColorLambda(final AddGradeActivity activity, final ResourceHelper colors) {
        super(1);
        this.kind = 1;
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public final Object invoke(final Object o) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final ResourceHelper colors = this.colors;
        final AddGradeActivity activity = this.activity;
        switch (this.kind) {
            // Expects a non-null Boolean, since booleanValue fails on null. True resolves
            // R.attr.colorPrimary and false resolves R.color.colorGrey, and the result becomes the
            // button's background tint.
            case 0: {
                final Boolean b = (Boolean) o;
                z_2.m(b);
                final int themeColor = colors.getThemeColor(b.booleanValue() ? R.attr.colorPrimary : R.color.colorGrey);
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                ((MaterialButton) ((ActionButtonsBinding) binding.actionButtons).btnPrimary).setBackgroundTintList(ColorStateList.valueOf(themeColor));
                return unit;
            }
            default: {
                final Subject subject = (Subject) o;
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                final MaterialRow materialRow = (MaterialRow) binding.subjectRow;
                String title;
                if (subject != null) {
                    title = subject.title;
                } else {
                    title = null;
                }
                // A missing subject or title shows an empty row.
                materialRow.setText(title == null ? "" : title);
                // A null subject clears the icon tint, so the previous subject's color does not
                // stay on the row after the subject is removed.
                if (subject == null) {
                    final ActivityAddGradeBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) binding1.subjectRow).clearDrawableColorFilter();
                } else {
                    final ActivityAddGradeBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) binding1.subjectRow).setColorFilter(colors.getThemeColor(subject.color.colorAttr));
                }
                return unit;
            }
        }
    }

    /**
     * Putting colors first selects kind 0, the button tint.
     */
    public SubjectColorLambda(final ResourceHelper colors, final AddGradeActivity activity) {
        super(1);
        this.kind = 0;
        this.colors = colors;
        this.activity = activity;
    }
}
