package app.tasks;

import android.app.Activity;

/**
 * Stand-in for a library's menu refresher that app.tasks.RunnableDispatcher (kind 2) runs:
 * refresh(r) has r's activity rebuild its options menu.
 */
public final class MenuRefresher {
    private final Activity activity;

    public MenuRefresher(Activity activity) {
        this.activity = activity;
    }

    public static void refresh(MenuRefresher refresher) {
        refresher.activity.invalidateOptionsMenu();
    }
}
