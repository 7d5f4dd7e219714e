/*
 * Handles clicks inside one semester row of the picker list: mode 0 covers the whole row and any
 * other mode covers the row's more button. The holder's fields are read at click time, so they
 * reflect the semester the adapter last bound to that recycled row.
 */
package app.semester.form;

import android.view.View;
import android.widget.ImageButton;

import com.valmevel.torlatix.R;

import app.listeners.ClickDispatcher;
import androidx.appcompat.view.menu.MenuBuilder;
import app.torlatix.models.Semester;
import popup.MenuPopup;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final SemesterViewHolder holder;

    public ItemClickListener(SemesterViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Semester semester = holder.item;
                // A row with no bound semester or no listener yet ignores the click.
                if (semester != null) {
                    SemesterActionListener listener = holder.listener;
                    if (listener != null) {
                        listener.setCurrentSemester(semester);
                    }
                }
                break;
            }
            default: {
                // The popup anchors to this row's more button, and menu choices go through a
                // ClickDispatcher holding this holder.
                MenuPopup popup = new MenuPopup(holder.root.getContext(), (ImageButton) holder.binding.btnMore);
                popup.inflater.inflate(R.menu.menu_dialog_item, (MenuBuilder) popup.menu);
                popup.callback = new ClickDispatcher(holder, 27);
                popup.show();

                break;
            }
        }
    }
}
