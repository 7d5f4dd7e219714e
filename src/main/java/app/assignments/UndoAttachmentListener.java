package app.assignments;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import java.util.ArrayList;
import java.util.List;

import app.attachment.ui.AttachmentHolder;

/**
 * Undo action of the "attachment deleted" snackbar: puts the removed attachment back where it was.
 * kind 0 is an AddAssignmentActivity, any other kind an AddTaskActivity.
 */
public final class UndoAttachmentListener implements View.OnClickListener {
    public final Object activity;
    public final int index;
    public final AttachmentHolder removed;
    public final int kind;

    public UndoAttachmentListener(Object activity, int index, AttachmentHolder removed, int kind) {
        this.activity = activity;
        this.index = index;
        this.removed = removed;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MutableLiveData attachments = kind == 0
                ? ((AddAssignmentActivity) activity).getViewModel().attachments
                : ((AddTaskActivity) activity).getViewModel().attachments;
        List<AttachmentHolder> current = (List<AttachmentHolder>) attachments.getValue();
        ArrayList<AttachmentHolder> list = current != null ? new ArrayList<>(current) : new ArrayList<>();
        // The list may have changed since the delete; the item goes back at its old index when
        // that still exists, else at the end.
        list.add(Math.min(index, list.size()), removed);
        attachments.setValue(list);
    }
}
