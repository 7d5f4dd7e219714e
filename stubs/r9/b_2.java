// Stand-in for the minified name r9.b_2 in its popup-menu role: androidx.appcompat.widget.PopupMenu
// as the app uses it (menu c, click listener f set before C() shows the popup).
package r9;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class b_2 {
    public final PopupMenu popup;
    /** getMenu. */
    public final Menu c;
    /** The listener that C() hands to the popup. */
    public PopupMenu.OnMenuItemClickListener f;

    public b_2(Context context, View anchor) {
        this.popup = new PopupMenu(context, anchor);
        this.c = popup.getMenu();
    }

    /** getMenuInflater. */
    public MenuInflater n() {
        return popup.getMenuInflater();
    }

    /** setOnMenuItemClickListener(f), then show. */
    public void C() {
        popup.setOnMenuItemClickListener(f);
        popup.show();
    }
}
