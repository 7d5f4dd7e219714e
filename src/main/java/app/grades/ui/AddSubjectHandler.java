/*
 * Acts as the observers and the back-press handler of the add-subject screen. The kind fixed at
 * construction picks one job for invoke: the name length limit, back navigation, the title for the
 * edit mode, the text of the notes, room or name row, the instructor's name, or the instructor
 * row's secondary element. Row text goes through setFieldText, which writes only when the row's
 * current text differs, so a value delivered again leaves the row untouched. Most paths read the
 * activity's binding and stop with an exception when it is still null.
 */
package app.grades.ui;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.assignments.DialogClickHandler;
import com.valmevel.torlatix.databinding.ActivityAddSubjectBinding;
import app.torlatix.models.Instructor;
import app.torlatix.models.Subject;
import app.ui.EditMode;
import app.util.AppUtils;
import app.views.ViewTextUtils;

// kind selects which observer of the add-subject screen this instance acts as.
public final class AddSubjectHandler extends tf.j_2 implements sf.l_2 {
    public final int kind;
    public final AddSubjectActivity activity;

    public AddSubjectHandler(AddSubjectActivity addSubjectActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = addSubjectActivity;
    }

    /**
     * kind 3 writes to the notes row, kind 4 to the room row, and every other kind to the name
     * row. invoke forwards kinds 3 and 4 and any kind outside 0 to 6 here, so kind 7, for example,
     * would update the name row.
     */
    public final void setFieldText(String str) {
        int kind = this.kind;
        AddSubjectActivity addSubjectActivity = this.activity;
        switch (kind) {
            case 3:
                ActivityAddSubjectBinding notesBinding = addSubjectActivity.binding;
                if (notesBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                } else if (!ViewTextUtils.textEquals((MaterialRow) notesBinding.notesRow, str)) {
                    MaterialRow notesRow = (MaterialRow) addSubjectActivity.binding.notesRow;
                    hf.z_2.m(str);
                    notesRow.setText(str);
                    return;
                } else {
                    return;
                }
            case 4:
                ActivityAddSubjectBinding roomBinding = addSubjectActivity.binding;
                if (roomBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                } else if (!ViewTextUtils.textEquals((MaterialRow) roomBinding.roomRow, str)) {
                    MaterialRow roomRow = (MaterialRow) addSubjectActivity.binding.roomRow;
                    hf.z_2.m(str);
                    roomRow.setText(str);
                    return;
                } else {
                    return;
                }
            default:
                ActivityAddSubjectBinding nameBinding = addSubjectActivity.binding;
                if (nameBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                } else if (!ViewTextUtils.textEquals((MaterialRow) nameBinding.nameRow, str)) {
                    MaterialRow nameRow = (MaterialRow) addSubjectActivity.binding.nameRow;
                    hf.z_2.m(str);
                    nameRow.setText(str);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        // Empty string used as the fallback text when an instructor has no name and when the
        // stored notes are null.
        String str = "";
        AddSubjectActivity addSubjectActivity = this.activity;
        switch (kind) {
            case 0: {
                // The Integer is unboxed without a null check, so a null limit raises a
                // NullPointerException.
                Integer num = (Integer) obj;
                ActivityAddSubjectBinding binding = addSubjectActivity.binding;
                if (binding == null) {
                    hf.z_2.O("binding");
                    throw null;
                } else {
                    ((MaterialRow) binding.nameRow).setMaxLength(num.intValue());
                    return unit;
                }
            }
            case 1: {
                androidx.activity.OnBackPressedCallback callback = (androidx.activity.OnBackPressedCallback) obj;
                hf.z_2.p(callback, "$this$addCallback");
                // The keyboard is hidden before either leaving or showing the dialog.
                AppUtils.hideKeyboard(addSubjectActivity);
                AddGradeViewModel viewModel = addSubjectActivity.getViewModel();
                // VIEWING mode skips the whole comparison and leaves at once through the lines
                // after this block.
                if (viewModel.mode.getValue() != EditMode.VIEWING) {
                    // Leave directly only when nothing differs from the stored subject.
                    Subject original = viewModel.subject;
                    String originalName = original != null ? original.title : null;
                    // Null title, location and description on the stored subject, or no stored
                    // subject at all, are turned into "" before the comparison. color is compared
                    // with ==, while the other four fields go through hf.z_2.g. The screen leaves
                    // only if all five comparisons pass.
                    if (hf.z_2.g(originalName == null ? "" : originalName, viewModel.name.getValue())) {
                        original = viewModel.subject;
                        if ((original != null ? original.color : null) == viewModel.color.getValue()) {
                            original = viewModel.subject;
                            String originalRoom = original != null ? original.location : null;
                            if (hf.z_2.g(originalRoom == null ? "" : originalRoom, viewModel.room.getValue())) {
                                original = viewModel.subject;
                                if (hf.z_2.g(original != null ? original.instructor : null, viewModel.instructor.getValue())) {
                                    original = viewModel.subject;
                                    String originalNotes = original != null ? original.description : null;
                                    if (hf.z_2.g(originalNotes != null ? originalNotes : str, viewModel.notes.getValue())) {
                                        // The callback is disabled first, so onBackPressed reaches
                                        // the next enabled callback or the activity's default back
                                        // handling instead of coming back into this one.
                                        callback.setEnabled(false);
                                        addSubjectActivity.getOnBackPressedDispatcher().onBackPressed();
                                        return unit;
                                    }
                                }
                            }
                        }
                    }

                    // Any field that fails its comparison leads here. The discard button hands the
                    // activity and this same callback to DialogClickHandler.
                    o7.b_2 dialogBuilder = new o7.b_2(addSubjectActivity);
                    dialogBuilder.w(R.string.title_discardChanges);
                    dialogBuilder.m(R.string.msg_discardChanges);
                    dialogBuilder.s(R.string.action_discard, new DialogClickHandler(24, addSubjectActivity, callback));
                    dialogBuilder.p(R.string.action_cancel, null);
                    dialogBuilder.k();
                    return unit;
                }
                callback.setEnabled(false);
                addSubjectActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            }
            case 2: {
                EditMode mode = (EditMode) obj;
                // G() may return null; in that case the title is left alone, but the menu is still
                // refreshed.
                androidx.appcompat.app.ActionBar actionBar = addSubjectActivity.G();
                if (actionBar != null) {
                    int titleRes;
                    // Only ADDING gets the add title. Every other mode, VIEWING included, gets the
                    // edit title.
                    if (mode == EditMode.ADDING) {
                        titleRes = R.string.title_addSubject;
                    } else {
                        titleRes = R.string.title_editSubject;
                    }
                    actionBar.setTitle(titleRes);
                }
                addSubjectActivity.updateMenu(false);
                return unit;
            }
            case 3: {
                // Kinds 3 and 4 and every unlisted kind pass the string to setFieldText, whose own
                // switch picks the row by the same kind.
                String loc = (String) obj;
                setFieldText(loc);
                return unit;
            }
            case 4: {
                String loc = (String) obj;
                setFieldText(loc);
                return unit;
            }
            case 5: {
                Instructor ins = (Instructor) obj;
                ActivityAddSubjectBinding binding = addSubjectActivity.binding;
                if (binding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow instructorRow = (MaterialRow) binding.instructorRow;
                String instructorName = null;
                // A null instructor, or an instructor with a null name, leaves the row showing an
                // empty string.
                if (ins != null) {
                    instructorName = ins.name;
                }
                if (instructorName == null) {
                    instructorName = str;
                }
                instructorRow.setText(instructorName);
                return unit;
            }
            case 6: {
                Boolean it = (Boolean) obj;
                ActivityAddSubjectBinding binding = addSubjectActivity.binding;
                if (binding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow instructorRow = (MaterialRow) binding.instructorRow;
                hf.z_2.m(it);
                boolean visible = it;
                instructorRow.setSecondaryVisible(visible);
                return unit;
            }
            default: {
                String loc = (String) obj;
                setFieldText(loc);
                return unit;
            }
        }
    }
}
