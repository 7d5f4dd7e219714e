package ui.instructor.dialog;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.valmevel.torlatix.R;

import app.listeners.ClickDispatcher;
import app.torlatix.models.Instructor;
import r9.InstructorRowBinding;

/**
 * Holder for an instructor row of the picker. A tap picks the instructor; the More button offers
 * its details and editing. The adapter sets the instructor and the listener on every bind.
 */
public final class InstructorViewHolder {
    public final InstructorRowBinding binding;
    public Instructor instructor;
    public InstructorDialogListener listener;

    public InstructorViewHolder(View itemView) {
        this.binding = InstructorRowBinding.bind(itemView);
        itemView.setOnClickListener(view -> {
            if (this.instructor != null && this.listener != null) {
                this.listener.onSelected(this.instructor);
            }
        });
        this.binding.btnMore.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.getMenuInflater().inflate(R.menu.menu_instructor_picker, popup.getMenu());
            // Kind 22 opens the details for action_details and edits for action_edit.
            ClickDispatcher menuListener = new ClickDispatcher(this, 22);
            popup.setOnMenuItemClickListener(menuListener::onMenuItemClick);
            popup.show();
        });
    }
}
