package app.planner.cards;

import android.view.View;

import recycler.BaseViewHolder;
import app.torlatix.models.Announcement;
import app.ui.ActionsBinding;

/**
 * An announcement card of the agenda (R.layout.layout_info_object). HomeAdapter fills the card
 * from the announcement and sets the agenda's actions as its listener.
 */
public final class AnnouncementViewHolder extends BaseViewHolder {
    public Announcement announcement;
    public AgendaActions listener;
    public final ActionsBinding binding;

    public AnnouncementViewHolder(View view) {
        super(view);
        this.binding = ActionsBinding.bind(view);
    }
}
