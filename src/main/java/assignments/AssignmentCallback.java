package assignments;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.assignments.AddAssignmentViewModel;
import app.assignments.DialogClickHandler;
import app.attachment.ui.AttachmentAdapter;
import app.attachment.ui.AttachmentHolder;
import app.binding.ListScreenBinding;
import app.torlatix.models.Assignment;
import app.torlatix.models.Attachment;
import app.ui.EditMode;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.calendar.DividerMode;

/**
 * One Function1 serves the bindings of the add-assignment screen; index selects the effect. The
 * rows are those of its ListScreenBinding: row1 attachments, row2 description, row3 due date, row4
 * reminder date, row5 reminder time, row6 subject, row7 title.
 * 0 attachments, 1 the description's length limit, 3 back handling, 4 the reminder's clear button,
 * 5 title text, 6 description text, 7 due date, 8 reminder, 9 a date picked for the due date.
 */
public final class AssignmentCallback extends Lambda implements Function1 {
    public final AddAssignmentActivity activity;
    public final int index;

    public AssignmentCallback(AddAssignmentActivity activity, int index) {
        super(1);
        this.activity = activity;
        this.index = index;
    }

    private ListScreenBinding binding() {
        ListScreenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /** Only differing text is written, so text typed into the row is not pushed back into it. */
    private static void setRowText(MaterialRow row, String text) {
        String value = text != null ? text : "";
        if (!Objects.equals(String.valueOf(row.getText()), value)) {
            row.setText(value);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                RecyclerView.Adapter adapter = binding().list.getAdapter();
                // With any other adapter type, or no adapter, the update is dropped.
                if (adapter instanceof AttachmentAdapter) {
                    List list = (List) obj;
                    ((AttachmentAdapter) adapter).attachments = list != null ? list : Collections.emptyList();
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
            case 1: {
                Integer maxLength = (Integer) obj;
                Intrinsics.checkNotNull(maxLength);
                binding().row2.setMaxLength(maxLength.intValue());
                return unit;
            }
            case 3:
                onBackPressed((OnBackPressedCallback) obj);
                return unit;
            case 4: {
                Boolean visible = (Boolean) obj;
                Intrinsics.checkNotNull(visible);
                binding().row4.setSecondaryVisible(visible.booleanValue());
                return unit;
            }
            case 5:
                setRowText(binding().row7, (String) obj);
                return unit;
            case 6:
                setRowText(binding().row2, (String) obj);
                return unit;
            case 7: {
                LocalDate dueDate = (LocalDate) obj;
                // A null date empties the row instead of leaving stale text.
                binding().row3.setText(dueDate != null ? AppUtils.formatDateStyled(dueDate, FormatStyle.LONG) : "");
                return unit;
            }
            case 8: {
                // The reminder's date fills row4 and its time row5; without a reminder row4 gets
                // the bottom divider and row5 is hidden.
                LocalDateTime reminder = (LocalDateTime) obj;
                ListScreenBinding binding = binding();
                binding.row4.setText(reminder != null ? AppUtils.formatDateStyled(reminder.toLocalDate(), FormatStyle.LONG) : "");
                binding.row5.setText(reminder != null ? AppUtils.formatTime(reminder.toLocalTime(), FormatStyle.SHORT) : "");
                binding.row4.setDividerMode(reminder == null ? DividerMode.BOTTOM : DividerMode.NONE);
                ((View) binding.row5).setVisibility(reminder == null ? View.GONE : View.VISIBLE);
                return unit;
            }
            default: {
                // A date picked for a custom due date.
                activity.getViewModel().selectedTask.setValue((LocalDate) obj);
                return unit;
            }
        }
    }

    /**
     * In viewing mode back leaves at once. Otherwise it leaves only when nothing differs from the
     * stored assignment, and asks before discarding changes.
     */
    private void onBackPressed(OnBackPressedCallback callback) {
        AppUtils.hideKeyboard(activity);
        AddAssignmentViewModel viewModel = activity.getViewModel();
        if (viewModel.mode.getValue() == EditMode.VIEWING || !hasChanges(viewModel)) {
            // With nothing changed, a screen opened to add or edit leaves; one opened to view goes
            // back to viewing.
            if (viewModel.mode.getValue() == EditMode.VIEWING || viewModel.isFirstLoad) {
                // Disabling this callback first lets the dispatcher's second pass run the next
                // handler instead of re-entering this one.
                callback.setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
            } else {
                viewModel.mode.setValue(EditMode.VIEWING);
            }
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.title_discardChanges)
                .setMessage(R.string.msg_discardChanges)
                .setPositiveButton(R.string.action_discard, new DialogClickHandler(0, activity, callback))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    /** Whether a field differs from the stored assignment (an empty form when adding). */
    private static boolean hasChanges(AddAssignmentViewModel viewModel) {
        Assignment stored = viewModel.assignment;
        if (!Objects.equals(stored != null ? stored.title : "", viewModel.titleField.getValue())) return true;
        if (!Objects.equals(stored != null ? stored.description : "", viewModel.descriptionField.getValue())) return true;
        if (!Objects.equals(stored != null ? stored.subject : null, viewModel.selectedSubject.getValue())) return true;
        // As on the other forms, the due date counts only while EDITING: the date a new form is
        // opened with is no change.
        if (viewModel.mode.getValue() == EditMode.EDITING
                && !Objects.equals(stored != null ? stored.dueDate : null, viewModel.selectedTask.getValue())) return true;
        if (!Objects.equals(stored != null ? stored.reminder : null, viewModel.dueDateTime.getValue())) return true;
        List<AttachmentHolder> storedAttachments = new ArrayList<>();
        if (stored != null && stored.attachments != null) {
            for (Attachment attachment : (List<Attachment>) stored.attachments) {
                storedAttachments.add(new AttachmentHolder(attachment.uuid != null ? attachment.uuid : "", attachment.name, attachment.fileName, attachment.mime));
            }
        }
        List current = (List) viewModel.attachments.getValue();
        return !storedAttachments.equals(current != null ? current : Collections.emptyList());
    }
}
