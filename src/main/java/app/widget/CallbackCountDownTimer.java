/*
 * Runs the owner's pending Runnable once the countdown ends. Ticks are ignored, so only the finish
 * has any effect.
 */
package app.widget;

import android.os.CountDownTimer;

public final class CallbackCountDownTimer extends CountDownTimer {

    public final DelayedActionHost owner;

    public CallbackCountDownTimer(DelayedActionHost owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override  // android.os.CountDownTimer
    public void onFinish() {
        // The action is read from the owner when the timer finishes, not when it starts. Replacing
        // pendingAction before then changes what runs.
        Runnable action = (Runnable) this.owner.pendingAction;
        if(action != null) {
            action.run();
            // Cleared only after run returns. If the action throws, it stays pending.
            this.owner.pendingAction = null;
        }
    }

    @Override  // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
