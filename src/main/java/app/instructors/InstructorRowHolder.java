package app.instructors;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.valmevel.torlatix.R;

import app.listeners.ClickDispatcher;
import app.torlatix.models.Instructor;
import app.viewbinding.ActionsBinding;
import d2.t1_2;

/**
 * An instructor row (R.layout.layout_instructor_object) of the instructor list. The list sets the
 * query, the actions and the instructor before every bind. A tap opens the instructor, the More
 * button its menu (edit, delete).
 */
public final class InstructorRowHolder extends t1_2 {
    public static final int ROW_TYPE = 2;

    public final ActionsBinding binding;
    public Instructor instructor;
    public InstructorActions actions;
    /** The search query whose matches are highlighted in the name and specialization; never null. */
    public String query = "";

    public InstructorRowHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ActionsBinding.bind(itemView);
        itemView.setOnClickListener(view -> {
            if (this.instructor != null && this.actions != null) {
                this.actions.view(this.instructor);
            }
        });
        this.binding.btnMore.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.getMenuInflater().inflate(R.menu.menu_instructor_object, popup.getMenu());
            // Kind 19 edits for action_edit and deletes for action_delete.
            ClickDispatcher menuListener = new ClickDispatcher(this, 19);
            popup.setOnMenuItemClickListener(menuListener::onMenuItemClick);
            popup.show();
        });
    }
}
