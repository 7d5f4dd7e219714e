package runnables;

import app.calendar.CalendarFragment;

/**
 * Posted to reset a guard flag after its delay. Kind 2 ends the calendar screen's toggle block, so
 * the calendar mode can be switched again.
 */
public final class ResetRunnable implements Runnable {
    public final int kind;

    public ResetRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            CalendarFragment.toggling = false;
        }
    }
}
