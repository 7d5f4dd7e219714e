package compat;

import android.view.View;

/** Stand-in: OnApplyWindowInsetsListener over compat.WindowInsetsData. */
public interface InsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
