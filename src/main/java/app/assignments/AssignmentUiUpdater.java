/*
 * Applies view-model changes to the assignment screen, with one instance per observed value chosen
 * by index. Index 0 takes the edit mode and sets titles, button text, hints, which rows are
 * enabled, and whether the attachment list and its add button show. Index 1 takes a Boolean and
 * tints the primary button. Any other index takes a Subject and shows its title and colour on the
 * subject row. Every branch re-reads the activity's binding before each use and throws
 * UninitializedPropertyAccessException when it is unset, so these updaters must run only after the
 * binding is assigned.
 */
package app.assignments;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;

import java.util.Collection;

import app.torlatix.models.Subject;

import app.data.ResourceHelper;

import app.binding.ListScreenBinding;

import app.ui.EditMode;

import app.attachment.ui.AttachmentAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1, so an instance can be passed wherever a one-argument
 * function is expected.
 */
public final class AssignmentUiUpdater extends Lambda implements Function1 {
    public final int index;
    public final AddAssignmentActivity activity;
    /**
     * Supplies dpToPixels for the description row's height, and getThemeColor for the button tint
     * and the subject colour.
     */
    public final ResourceHelper binder;

    public AssignmentUiUpdater(AddAssignmentActivity addAssignmentActivity, ResourceHelper resourceHelper, int i) {
        super(1);
        this.index = i;
        this.activity = addAssignmentActivity;
        this.binder = resourceHelper;
    }

    /**
     * Always builds the index 1 updater, which maps a Boolean to the button tint. Its arguments
     * come in the opposite order from the other constructor.
     */
    public AssignmentUiUpdater(ResourceHelper resourceHelper, AddAssignmentActivity addAssignmentActivity) {
        super(1);
        this.index = 1;
        this.binder = resourceHelper;
        this.activity = addAssignmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch that completes returns this Unit, since Function1 must return an Object.
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        // Serves as the default text for the attachment hint and the subject row, and is replaced
        // only when there is a value to show.
        String str = "";
        ResourceHelper resourceHelper = this.binder;
        AddAssignmentActivity addAssignmentActivity = this.activity;
        // Stays null unless the list's adapter is an AttachmentAdapter, in which case its add
        // button is toggled further down.
        AttachmentAdapter attachmentAdapter = null;
        switch (i) {
            case 0:
                EditMode editMode = (EditMode) obj;
                int modeCase;
                // A null mode maps to -1, so it matches neither layout branch. The enable section
                // that follows then runs with viewing false, which leaves every row enabled.
                if (editMode == null) {
                    modeCase = -1;
                } else {
                    // EditModeSwitchMap turns the ordinal into 1, 2 or 3. Cases 1 and 2 share the
                    // editable layout, and case 3 uses the view layout.
                    modeCase = EditModeSwitchMap.$SwitchMap$app$ui$EditMode[editMode.ordinal()];
                }
                if (modeCase == 1 || modeCase == 2) {
                    ActionBar actionBar = addAssignmentActivity.getSupportActionBar();
                    if (actionBar != null) {
                        // Both editable cases share this branch, so the title chooses between add
                        // and edit by checking for ADDING directly.
                        actionBar.setTitle(editMode == EditMode.ADDING ? (int) R.string.title_addAssignment : R.string.title_editAssignment);
                    }
                    ActionBar actionBar2 = addAssignmentActivity.getSupportActionBar();
                    if (actionBar2 != null) {
                        // Shows a close icon while adding or editing; the view layout uses a back
                        // arrow instead.
                        actionBar2.setHomeAsUpIndicator((int) R.drawable.ic_action_close);
                    }
                    ListScreenBinding binding = addAssignmentActivity.binding;
                    if (binding != null) {
                        ((MaterialButton) binding.includedBinding.btnPrimary).setText(R.string.action_save);
                        ListScreenBinding binding2 = addAssignmentActivity.binding;
                        if (binding2 != null) {
                            // In the editable layout, the description row prompts for input; the
                            // view layout replaces this with a no-description hint.
                            binding2.row2.setHint(R.string.hint_description);
                            ListScreenBinding binding3 = addAssignmentActivity.binding;
                            if (binding3 != null) {
                                // The editable description row is at least 120 dp tall; the view
                                // layout below uses 180 dp.
                                binding3.row2.setTextMinHeight(resourceHelper.dpToPixels(120.0f));
                                ListScreenBinding binding4 = addAssignmentActivity.binding;
                                if (binding4 != null) {
                                    // While editing, the reminder row prompts the user to set a
                                    // reminder.
                                    binding4.row4.setHint(R.string.action_setReminder);
                                    ListScreenBinding binding5 = addAssignmentActivity.binding;
                                    if (binding5 != null) {
                                        // The attachments row has no hint while editing.
                                        binding5.row1.setHint("");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                else if (modeCase == 3) {
                    // The view layout uses a back arrow, an Edit button, and hints stating that
                    // the description or reminder is absent.
                    ActionBar actionBar3 = addAssignmentActivity.getSupportActionBar();
                    if (actionBar3 != null) {
                        actionBar3.setTitle((int) R.string.title_viewAssignment);
                    }
                    ActionBar actionBar4 = addAssignmentActivity.getSupportActionBar();
                    if (actionBar4 != null) {
                        actionBar4.setHomeAsUpIndicator((int) R.drawable.ic_action_back);
                    }
                    ListScreenBinding binding6 = addAssignmentActivity.binding;
                    if (binding6 != null) {
                        ((MaterialButton) binding6.includedBinding.btnPrimary).setText(R.string.action_edit);
                        ListScreenBinding binding7 = addAssignmentActivity.binding;
                        if (binding7 != null) {
                            binding7.row2.setHint(R.string.hint_noDescription);
                            ListScreenBinding binding8 = addAssignmentActivity.binding;
                            if (binding8 != null) {
                                binding8.row2.setTextMinHeight(resourceHelper.dpToPixels(180.0f));
                                ListScreenBinding binding9 = addAssignmentActivity.binding;
                                if (binding9 != null) {
                                    binding9.row4.setHint(R.string.hint_noReminder);
                                    ListScreenBinding binding10 = addAssignmentActivity.binding;
                                    if (binding10 != null) {
                                        // The no-attachments hint appears only when the list is
                                        // null or empty. When there are attachments, the hint
                                        // stays the empty default.
                                        Collection collection = (Collection) addAssignmentActivity.getViewModel().attachments.getValue();
                                        if (collection == null || collection.isEmpty()) {
                                            str = addAssignmentActivity.getString(R.string.hint_noAttachments);
                                            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                                        }
                                        binding10.row1.setHint(str);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // This code runs for every mode. The flag is true only for VIEWING, so null and
                // any other mode count as editable.
                boolean z = editMode == EditMode.VIEWING;
                ListScreenBinding binding11 = addAssignmentActivity.binding;
                if (binding11 != null) {
                    binding11.row7.setEnabled(!z);
                    ListScreenBinding binding12 = addAssignmentActivity.binding;
                    if (binding12 != null) {
                        binding12.row2.setEnabled(!z);
                        ListScreenBinding binding13 = addAssignmentActivity.binding;
                        if (binding13 != null) {
                            // While viewing, the subject row stays enabled when a subject is
                            // selected, so it still responds to taps. Rows 7, 2, 3, 4 and 5 are
                            // always disabled while viewing.
                            binding13.row6.setEnabled(!z || addAssignmentActivity.getViewModel().selectedSubject.getValue() != null);
                            ListScreenBinding binding14 = addAssignmentActivity.binding;
                            if (binding14 != null) {
                                binding14.row3.setEnabled(!z);
                                ListScreenBinding binding15 = addAssignmentActivity.binding;
                                if (binding15 != null) {
                                    binding15.row4.setEnabled(!z);
                                    ListScreenBinding binding16 = addAssignmentActivity.binding;
                                    if (binding16 != null) {
                                        binding16.row5.setEnabled(!z);
                                        ListScreenBinding binding17 = addAssignmentActivity.binding;
                                        if (binding17 != null) {
                                            // While viewing, the attachment row's secondary
                                            // element is hidden rather than the row being
                                            // disabled.
                                            binding17.row1.setSecondaryVisible(!z);
                                            ListScreenBinding binding18 = addAssignmentActivity.binding;
                                            if (binding18 != null) {
                                                RecyclerView recyclerView = binding18.list;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                                                int i2;
                                                // The values 8 and 0 are View.GONE and View.VISIBLE.
                                                // The list is removed from layout only when viewing
                                                // with no attachments, and it is always shown while
                                                // editing, when its add button is visible.
                                                if (z) {
                                                    Collection collection2 = (Collection) addAssignmentActivity.getViewModel().attachments.getValue();
                                                    if (collection2 == null || collection2.isEmpty()) {
                                                        i2 = 8;
                                                    } else {
                                                        i2 = 0;
                                                    }
                                                } else {
                                                    i2 = 0;
                                                }
                                                recyclerView.setVisibility(i2);
                                                ListScreenBinding binding19 = addAssignmentActivity.binding;
                                                if (binding19 != null) {
                                                    // The adapter is read from the list itself, so
                                                    // whichever adapter the activity installed is the
                                                    // one updated.
                                                    RecyclerView.Adapter adapter = binding19.list.getAdapter();
                                                    if (adapter instanceof AttachmentAdapter) {
                                                        attachmentAdapter = (AttachmentAdapter) adapter;
                                                    }
                                                    if (attachmentAdapter != null) {
                                                        // notifyDataSetChanged rebinds every item so the
                                                        // add-button change takes effect. With any other
                                                        // adapter, or with none, this step is skipped.
                                                        attachmentAdapter.addButtonVisible = !z;
                                                        attachmentAdapter.notifyDataSetChanged();
                                                    }
                                                    // refreshMenu(false) runs after every mode change,
                                                    // whether viewing or not.
                                                    addAssignmentActivity.refreshMenu(false);
                                                    return unit;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                // A null value fails checkNotNull with an exception, so the LiveData this updater
                // observes must not hold null. True tints the button with colorPrimary and false
                // tints it grey.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                int themeColor = resourceHelper.getThemeColor(bool.booleanValue() ? (int) R.attr.colorPrimary : R.color.colorGrey);
                ListScreenBinding binding20 = addAssignmentActivity.binding;
                if (binding20 != null) {
                    ((MaterialButton) binding20.includedBinding.btnPrimary).setBackgroundTintList(ColorStateList.valueOf(themeColor));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Any index other than 0 and 1 reaches this branch. A null subject sets empty text
                // and removes the row's drawable tint. Otherwise the row shows the subject's
                // title, or empty text when the title is null, tinted from the subject's colour
                // attribute.
                Subject subject = (Subject) obj;
                ListScreenBinding binding21 = addAssignmentActivity.binding;
                if (binding21 != null) {
                    String str2 = subject != null ? subject.title : null;
                    if (str2 != null) {
                        str = str2;
                    }
                    binding21.row6.setText(str);
                    if (subject == null) {
                        ListScreenBinding binding22 = addAssignmentActivity.binding;
                        if (binding22 != null) {
                            binding22.row6.clearDrawableColorFilter();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ListScreenBinding binding23 = addAssignmentActivity.binding;
                        if (binding23 != null) {
                            binding23.row6.setColorFilter(resourceHelper.getThemeColor(subject.color.colorAttr));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
