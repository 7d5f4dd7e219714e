package app.listeners;

/** A switch row's listener: told each time the row is toggled. */
public interface ToggleListener {
    void onToggled();
}
