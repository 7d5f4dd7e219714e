package compat;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in: window insets (WindowInsetsCompat) as the app bar keeps them; equal when the insets are. */
public final class WindowInsetsData {
    public final WindowInsetsCompat insets;

    public WindowInsetsData(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsData && insets.equals(((WindowInsetsData) o).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
