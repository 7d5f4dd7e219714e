/*
 * Updates views of the add-subject screen when an observed value changes. invoke casts the
 * incoming object according to kind, resolves a color through ResourceHelper, and applies it
 * either to the save button's background tint or to the color row. Both paths read the activity's
 * binding, which must be set before the first value arrives, and both return Unit.
 */
package app.grades.ui;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.data.ResourceHelper;
import layouts.ActionButtonsBinding;
import com.valmevel.torlatix.databinding.ActivityAddSubjectBinding;
import app.torlatix.models.SubjectColor;

// kind 0 tints the save button, kind 1 shows the selected subject color.
public final class AddSubjectColorObserver extends tf.j_2 implements sf.l_2 {
    public final int kind;
    public final AddSubjectActivity activity;
    public final ResourceHelper colorResolver;

    /**
     * The argument order alone picks the behaviour: activity first sets kind 1, the color-row
     * path.
     */
    public AddSubjectColorObserver(AddSubjectActivity addSubjectActivity, ResourceHelper colorResolver) {
        super(1);
        this.kind = 1;
        this.activity = addSubjectActivity;
        this.colorResolver = colorResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ResourceHelper colorResolver = this.colorResolver;
        int kind = this.kind;
        AddSubjectActivity addSubjectActivity = this.activity;
        switch (kind) {
            case 0: {
                Boolean can = (Boolean) obj;
                hf.z_2.m(can);
                boolean canSave = can.booleanValue();
                int tintColor;
                // When saving is possible the primary color attribute is used, otherwise the grey
                // color resource. Either id then goes through getThemeColor.
                if (canSave) {
                    tintColor = R.attr.colorPrimary;
                } else {
                    tintColor = R.color.colorGrey;
                }
                tintColor = colorResolver.getThemeColor(tintColor);
                ActivityAddSubjectBinding binding = addSubjectActivity.binding;
                // A missing binding calls hf.z_2.O with the field name. If that returns, throw
                // null raises a NullPointerException, so this path never returns normally.
                if (binding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialButton saveButton = (MaterialButton) ((ActionButtonsBinding) binding.actionButtons).btnPrimary;
                ColorStateList stateList = ColorStateList.valueOf(tintColor);
                saveButton.setBackgroundTintList(stateList);
                return unit;
            }
            default: {
                SubjectColor color = (SubjectColor) obj;
                // A null color clears both the row's color filter and its text, which puts the row
                // back to its unset look.
                if (color == null) {
                    ActivityAddSubjectBinding binding = addSubjectActivity.binding;
                    if (binding == null) {
                        hf.z_2.O("binding");
                        throw null;
                    } else {
                        MaterialRow colorRow = (MaterialRow) binding.colorRow;
                        colorRow.clearDrawableColorFilter();
                        ((MaterialRow) addSubjectActivity.binding.colorRow).setText("");
                        return unit;
                    }
                } else {
                    // Unlike the null branch, this branch reads binding without a null check, so
                    // it relies on binding already being set.
                    MaterialRow colorRow = (MaterialRow) addSubjectActivity.binding.colorRow;
                    // The SubjectColor's colorRes supplies the tint, and its nameRes supplies the
                    // visible label.
                    colorRow.setColorFilter(colorResolver.getThemeColor(color.colorRes));
                    String s = addSubjectActivity.getString(color.nameRes);
                    hf.z_2.o(s, "getString(...)");
                    ((MaterialRow) addSubjectActivity.binding.colorRow).setText(s);
                    return unit;
                }
            }
        }
    }

    /**
     * Resolver first sets kind 0, the save-button path that expects a Boolean.
     */
    public AddSubjectColorObserver(ResourceHelper colorResolver, AddSubjectActivity addSubjectActivity) {
        super(1);
        this.kind = 0;
        this.colorResolver = colorResolver;
        this.activity = addSubjectActivity;
    }
}
