/*
 * Observer callback for AddExamActivity that keeps the exam form's views in step with its view
 * model. The kind field picks one of three jobs. Kind 0 reacts to the EditMode by setting the
 * action bar, the button label, hints, which rows are enabled and how the location is shown, and
 * it ends the loading state. Kind 1 tints the primary button by form validity. Any other kind
 * shows the selected subject. Every view access rereads the activity's binding, so any branch
 * throws if the binding is still unassigned.
 */
package app.exam.ui;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.exams.AddExamActivity;

import com.valmevel.torlatix.databinding.ActivityAddExamBinding;
import app.data.ResourceHelper;
import layouts.ActionButtonsBinding;
import app.torlatix.models.Subject;
import app.ui.EditMode;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExamFormBinder extends Lambda implements Function1 {
    // Selects which of the observers below this instance runs.
    public final int kind;
    public final AddExamActivity activity;
    /**
     * Turns theme color attributes into color values for the button tint, the link highlight and
     * the subject row tint.
     */
    public final ResourceHelper resourceHelper;

    /**
     * General constructor: kind 0 binds the edit mode, 1 binds validity, and any other value binds
     * the selected subject.
     */
    public ExamFormBinder(AddExamActivity activity, ResourceHelper resourceHelper, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.resourceHelper = resourceHelper;
    }

    /**
     * Always builds the kind 1 validity observer. Its parameters come in the reverse order of the
     * general constructor.
     */
    public ExamFormBinder(ResourceHelper resourceHelper, AddExamActivity activity) {
        super(1);
        this.kind = 1;
        this.resourceHelper = resourceHelper;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                EditMode mode = (EditMode) obj;
                // Covers adding and editing. A null mode matches neither this block nor the
                // viewing block, so only the shared steps after them run.
                if (mode != null && mode != EditMode.VIEWING) {
                    androidx.appcompat.app.ActionBar supportActionBar = this.activity.G();
                    // When the action bar is null the title and up icon are left unchanged. Adding
                    // and editing differ only in this title.
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(mode == EditMode.ADDING
                                ? R.string.title_addExam
                                : R.string.title_editExam);
                    }
                    androidx.appcompat.app.ActionBar supportActionBar2 = this.activity.G();
                    if (supportActionBar2 != null) {
                        // Adding and editing show a close icon on the up button, while viewing
                        // shows a back icon.
                        supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_action_close);
                    }

                    ActivityAddExamBinding binding = this.activity.binding;
                    // The binding is reread and checked before each view access. An unassigned
                    // binding throws Kotlin's uninitialized-property exception, and the throw null
                    // after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.google.android.material.button.MaterialButton) ((ActionButtonsBinding) binding.actionButtons).btnPrimary).setText(R.string.action_save);

                    ActivityAddExamBinding b2 = this.activity.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialTextView txtExample = (MaterialTextView) b2.txtExample;
                    Intrinsics.checkNotNullExpressionValue(txtExample, "txtExample");

                    // The example text is shown only while the form can be edited.
                    txtExample.setVisibility(View.VISIBLE);

                    ActivityAddExamBinding b3 = this.activity.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b3.titleRow).setHint(R.string.hint_addTitle);

                    ActivityAddExamBinding b4 = this.activity.binding;
                    if (b4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b4.locationRow).setHint(R.string.hint_location);
                } else if (mode == EditMode.VIEWING) {
                    androidx.appcompat.app.ActionBar supportActionBar3 = this.activity.G();
                    if (supportActionBar3 != null) {
                        supportActionBar3.setTitle(R.string.title_viewExam);
                    }
                    androidx.appcompat.app.ActionBar supportActionBar4 = this.activity.G();
                    if (supportActionBar4 != null) {
                        supportActionBar4.setHomeAsUpIndicator(R.drawable.ic_action_back);
                    }

                    ActivityAddExamBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.google.android.material.button.MaterialButton) ((ActionButtonsBinding) binding.actionButtons).btnPrimary).setText(R.string.action_edit);

                    ActivityAddExamBinding b2 = this.activity.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialTextView txtExample = (MaterialTextView) b2.txtExample;
                    Intrinsics.checkNotNullExpressionValue(txtExample, "txtExample");
                    // GONE also removes the example text from the layout, so the rows below move
                    // up while viewing.
                    txtExample.setVisibility(View.GONE);

                    ActivityAddExamBinding b3 = this.activity.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b3.titleRow).setHint(R.string.hint_noTitle);

                    ActivityAddExamBinding b4 = this.activity.binding;
                    if (b4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b4.locationRow).setHint(R.string.hint_noLocation);
                }

                // Every mode reaches these shared steps, including null. Null counts as not
                // viewing, so all rows are enabled for it.
                boolean viewingMode = mode == EditMode.VIEWING;
                boolean editable = !viewingMode;

                ActivityAddExamBinding b5 = this.activity.binding;
                if (b5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.valmevel.torlatix.ui.views.MaterialRow) b5.titleRow).setEnabled(editable);

                ActivityAddExamBinding b6 = this.activity.binding;
                if (b6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.valmevel.torlatix.ui.views.MaterialRow) b6.subjectRow)
                        .setEnabled(!viewingMode || this.activity.getViewModel().selectedSubject.getValue() != null);

                ActivityAddExamBinding b7 = this.activity.binding;
                if (b7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.valmevel.torlatix.ui.views.MaterialRow) b7.dateRow).setEnabled(editable);

                ActivityAddExamBinding b8 = this.activity.binding;
                if (b8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.valmevel.torlatix.ui.views.MaterialRow) b8.startTimeRow).setEnabled(editable);

                ActivityAddExamBinding b9 = this.activity.binding;
                if (b9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.valmevel.torlatix.ui.views.MaterialRow) b9.durationRow).setEnabled(editable);

                // The location text comes from notesData. A null value becomes an empty string so
                // that isLink and setText never get null.
                String location = (String) this.activity.getViewModel().notesData.getValue();
                if (location == null) {
                    location = "";
                }

                boolean isLink = AppUtils.isLink(location);

                ActivityAddExamBinding b10 = this.activity.binding;
                if (b10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                com.valmevel.torlatix.ui.views.MaterialRow locationRow = (com.valmevel.torlatix.ui.views.MaterialRow) b10.locationRow;

                // In viewing mode the row stays enabled only when the location is a link
                locationRow.setEnabled(!(viewingMode && !isLink));

                ActivityAddExamBinding b11 = this.activity.binding;
                if (b11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.valmevel.torlatix.ui.views.MaterialRow) b11.locationRow).setEditable(editable);

                // Only a link shown in viewing mode gets highlighted text, colored with the
                // theme's primary color. Every other case sets the plain location text.
                if (viewingMode && isLink) {
                    int color = this.resourceHelper.getThemeColor(R.attr.colorPrimary);

                    ActivityAddExamBinding b12 = this.activity.binding;
                    if (b12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b12.locationRow).setText(
                            AppUtils.highlightMatches(color, location, location));
                } else {
                    ActivityAddExamBinding b13 = this.activity.binding;
                    if (b13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b13.locationRow).setText(location);
                }

                // The loading state is cleared only after every row reflects the new mode.
                this.activity.setLoading(false);
                return unit;

            case 1:
                // A null validity value throws here instead of failing later when it is unboxed.
                Intrinsics.checkNotNull(obj);
                boolean isValid = ((Boolean) obj).booleanValue();

                // An invalid form gets a grey button and a valid form gets the primary color. For
                // example, false resolves R.color.colorGrey through getThemeColor.
                int colorAttr = !isValid ? R.color.colorGrey : R.attr.colorPrimary;
                int backgroundColor = this.resourceHelper.getThemeColor(colorAttr);

                ActivityAddExamBinding b = this.activity.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.google.android.material.button.MaterialButton) ((ActionButtonsBinding) b.actionButtons).btnPrimary).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));

                return unit;

            // Every kind other than 0 and 1 ends here and treats the value as the selected
            // Subject, which may be null.
            default:
                Subject subject = (Subject) obj;

                ActivityAddExamBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // A null subject, or a subject with a null title, shows as empty text.
                String subjectName = subject != null ? subject.title : null;
                if (subjectName == null) {
                    subjectName = "";
                }

                ((com.valmevel.torlatix.ui.views.MaterialRow) binding.subjectRow).setText(subjectName);

                // With no subject the icon tint is removed. Otherwise the row is tinted with the
                // theme color resolved from the subject's color attribute.
                if (subject == null) {
                    ActivityAddExamBinding b2 = this.activity.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b2.subjectRow).clearDrawableColorFilter();
                } else {
                    ActivityAddExamBinding b3 = this.activity.binding;
                    if (b3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((com.valmevel.torlatix.ui.views.MaterialRow) b3.subjectRow).setColorFilter(this.resourceHelper.getThemeColor(subject.color.colorAttr));
                }

                return unit;
        }
    }
}
