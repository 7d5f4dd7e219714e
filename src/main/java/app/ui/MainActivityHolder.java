/*
 * Snackbar callback that only keeps a reference to the activity and overrides none of the
 * callback's methods.
 */
package app.ui;

import com.google.android.material.snackbar.Snackbar;
import com.valmevel.torlatix.ui.MainActivity;

public final class MainActivityHolder extends Snackbar.Callback {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
