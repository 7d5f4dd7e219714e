package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Stand-in: Material's AppBarLayout with the members its insets listener (in the merged class
 * app.analytics.EventBridge) reads: the last window insets {@code p}, the status bar foreground
 * {@code D} and the top inset they give.
 */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public WindowInsetsData p;
    public Drawable D;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTopInset() {
        return p != null ? p.getTop() : 0;
    }
}
