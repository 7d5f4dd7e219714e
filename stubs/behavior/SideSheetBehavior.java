package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetDragAccess;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Stand-in: Material's SideSheetBehavior with the members its accessibility action (in the merged
 * class app.ui.sidesheet.CallbackDispatcher) reads: {@code p} the sheet view once laid out, and
 * {@code s(state)} which sets the state at once (through setState, which does so while the sheet
 * has no view). Its settle step (app.tasks.RunnableDispatcher kind 10) reads {@code i}, the drag
 * helper (null before the sheet is laid out), and {@code h}, the state.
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

    public ViewDragHelper getI() {
        return SideSheetDragAccess.viewDragHelper(this);
    }

    public int getH() {
        return getState();
    }
}
