/*
 * Finds a class row's views once, when the holder is made, and turns a tap on the row into a popup
 * menu whose picks go to ClickDispatcher. The event and actions fields are read only when the row
 * is tapped, so the adapter must set them on each bind.
 */
package app.planner.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valmevel.torlatix.R;

import app.listeners.ClickDispatcher;
import app.torlatix.models.Event;

/**
 * A class of the agenda (R.layout.layout_event_object). HomeAdapter binds the event and its
 * actions; tapping the row opens the class menu: add a grade, edit, cancel this one or all, delete.
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    public static final int ROW_TYPE = 0;

    public final Binding binding;
    public Event event;
    public AgendaActions actions;

    public EventViewHolder(@NonNull View itemView) {
        super(itemView);
        // The Binding is built in the constructor, so a layout that lacks any of the seven ids
        // throws while the holder is being created, not on its first bind.
        this.binding = new Binding(itemView);
        itemView.setOnClickListener(view -> {
            // A row tapped before both fields are set, or after either is set to null, opens no
            // menu.
            if (this.event == null || this.actions == null) {
                return;
            }
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.getMenuInflater().inflate(R.menu.menu_agenda_event, popup.getMenu());
            // Kind 12 runs the picked action on the bound event.
            ClickDispatcher menuListener = new ClickDispatcher(this, 12);
            popup.setOnMenuItemClickListener(menuListener::onMenuItemClick);
            popup.show();
        });
    }

    /** The views of R.layout.layout_event_object that an event row fills. */
    public static final class Binding {
        @NonNull public final TextView startTime;
        @NonNull public final TextView endTime;
        @NonNull public final TextView title;
        @NonNull public final TextView location;
        @NonNull public final TextView urlText;
        @NonNull public final ImageView icon;
        @NonNull public final ImageView iconTint;

        Binding(@NonNull View rootView) {
            this.startTime = require(rootView, R.id.startTime);
            this.endTime = require(rootView, R.id.endTime);
            this.title = require(rootView, R.id.title);
            this.location = require(rootView, R.id.location);
            this.urlText = require(rootView, R.id.urlText);
            this.icon = require(rootView, R.id.icon);
            this.iconTint = require(rootView, R.id.iconTint);
        }

        /**
         * The type parameter lets each field take its view class from the assignment, so a view of
         * the wrong class fails there with ClassCastException. An absent id throws
         * NullPointerException naming the resource as package:type/entry.
         */
        private static <T extends View> T require(View rootView, int id) {
            T view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
