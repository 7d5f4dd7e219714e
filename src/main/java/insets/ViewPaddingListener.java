package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a main-screen view by the system bars, so its content is not drawn under them. kind 5 is
 * the rail layout's content container (top and bottom bars); kind 6 is the FAB menu container
 * (bottom bar and the end side, which the navigation bar takes in landscape). The insets are
 * passed on unchanged.
 */
public final class ViewPaddingListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public ViewPaddingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        switch (this.kind) {
            case 5:
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
                return insets;
            default:
                boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(),
                        rtl ? bars.left : bars.right, bars.bottom);
                return insets;
        }
    }
}
