package popup;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu anchored to a view: the caller inflates its items into menu with inflater, sets
 * the callback that handles a tapped item and shows it.
 */
public final class MenuPopup {
    public final PopupMenu popup;
    public final Menu menu;
    public final MenuInflater inflater;
    public PopupMenu.OnMenuItemClickListener callback;

    public MenuPopup(Context context, View anchor) {
        this.popup = new PopupMenu(context, anchor);
        this.menu = popup.getMenu();
        this.inflater = popup.getMenuInflater();
    }

    public void show() {
        popup.setOnMenuItemClickListener(callback);
        popup.show();
    }
}
