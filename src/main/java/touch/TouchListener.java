package touch;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Pair;

import ui.timetable.TimetableFragment;

/**
 * Touch listener that notes where a view was touched and lets the touch go on. Kind 1 stores the
 * place of each touch on the timetable grid in the fragment's pendingState, which the grid's click
 * then reads.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.kind == 1 && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ((TimetableFragment) this.target).pendingState = new Pair(event.getX(), event.getY());
        }
        return false;
    }
}
