package support;

import android.view.MenuItem;

/** Stand-in: AppCompat's MenuBuilder.Callback (an item selected, the menu closed). */
public interface MenuCallback {
    boolean onMenuItemSelected(Menu2 menu, MenuItem item);

    void onMenuClosed(Menu2 menu);
}
