package app.ui;

import app.ui.listeners.ActivityListener;
import com.valmevel.torlatix.ui.MainActivity;

/**
 * Keeps the activity for use by the listener and adds no behaviour of its own.
 */
public final class MainActivityHolder extends ActivityListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
