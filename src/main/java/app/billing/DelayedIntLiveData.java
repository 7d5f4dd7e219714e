package app.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A request count: each new value asks its observer to load again. schedule posts loadRunnable,
 * which raises the count by one after a delay and clears paused; callers that want the load at once
 * remove the posted runnable, clear paused and raise the count themselves. Setting ABORT drops a
 * load that is still waiting.
 */
public final class DelayedIntLiveData extends MutableLiveData<Integer> {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Raises the count by one; posted by schedule. */
    public final Runnable loadRunnable = () -> {
        update(currentValue() + 1);
        paused = false;
    };
    /** Whether loadRunnable is posted and not run yet. */
    public boolean paused;

    public DelayedIntLiveData() {
        super(0);
    }

    public final Integer currentValue() {
        return getValue();
    }

    public final void update(int count) {
        setValue(count);
    }

    /** Posts one delayed raise of the count, unless one is already waiting. */
    public final void schedule(long delayMillis) {
        if (paused) {
            return;
        }
        paused = true;
        handler.postDelayed(loadRunnable, delayMillis);
    }

    @Override
    public void setValue(Integer value) {
        if (value != null && value == AddItemViewHolder.ABORT) {
            handler.removeCallbacks(loadRunnable);
            paused = false;
        }
        super.setValue(value);
    }
}
