package app.widget;

import android.os.CountDownTimer;

/**
 * Runs one pending action after a delay. Scheduling again before the delay ends replaces the
 * action and starts the delay over, so only the latest action runs (MainActivity's idle check,
 * the agenda's debounce, the network state retry). CallbackCountDownTimer runs the action when its
 * countdown finishes.
 */
public final class DelayedActionHost {
    /** The call site's kind; every present caller passes 0. */
    public final int kind;
    /** Delay used when schedule is given none (0: the action runs on the next finish). */
    public final long defaultDelay;
    public Object pendingAction;
    public CountDownTimer timer;

    public DelayedActionHost(int kind, int defaultDelay) {
        this.kind = kind;
        this.defaultDelay = defaultDelay;
    }

    /**
     * Replaces any pending action with this one, to run delayMillis from now.
     */
    public final void schedule(Runnable action, long delayMillis) {
        cancel();
        long delay = delayMillis > 0L ? delayMillis : this.defaultDelay;
        this.pendingAction = action;
        CallbackCountDownTimer countDown = new CallbackCountDownTimer(this, delay, delay > 0L ? delay : 1L);
        this.timer = countDown;
        countDown.start();
    }

    /**
     * Drops the pending action, if any, without running it.
     */
    public final void cancel() {
        CountDownTimer current = this.timer;
        if (current != null) {
            current.cancel();
        }
        this.timer = null;
        this.pendingAction = null;
    }
}
