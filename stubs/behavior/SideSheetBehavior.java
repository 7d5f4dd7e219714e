package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Stand-in: Material's SideSheetBehavior with the members its accessibility action (in the merged
 * class app.ui.sidesheet.CallbackDispatcher) reads: {@code p} the sheet view once laid out, and
 * {@code s(state)} which sets the state at once (through setState, which does so while the sheet
 * has no view).
 */
public class SideSheetBehavior<V extends View> extends com.google.android.material.sidesheet.SideSheetBehavior<V> {
    public Reference p;

    public SideSheetBehavior() {
        super();
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        if (p == null || p.get() != child) {
            p = new WeakReference<>(child);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void s(int state) {
        setState(state);
    }
}
