/*
 * Forwards values from a combined source into an output MediatorLiveData. The first value goes
 * straight through and the rest are debounced. combineWithDelay shares the firstEmission flag and
 * the pendingValue holder with this class. It also built emitTask from the same output and holder,
 * and it runs everything on a main-looper Handler.
 */
package app.data;

import android.os.Handler;
import androidx.lifecycle.MediatorLiveData;
import asyncqueue.TaskRunnable;
import sf.l_2;
import tf.j_2;
import kotlin.jvm.internal.Ref;
import tf.s_2;

public final class DebounceEmitter extends j_2 implements l_2 {
    public final Ref.BooleanRef firstEmission;
    public final MediatorLiveData output;
    public final Handler handler;
    public final Runnable emitTask;
    public final s_2 pendingValue;
    public final long delayMillis;
    public DebounceEmitter(Ref.BooleanRef firstEmission, MediatorLiveData output, Handler handler, TaskRunnable emitTask, s_2 pendingValue, long delayMillis) {
        super(1);
        this.firstEmission = firstEmission;
        this.output = output;
        this.handler = handler;
        this.emitTask = emitTask;
        this.pendingValue = pendingValue;
        this.delayMillis = delayMillis;
    }

    // The first value is passed on at once; later values are held back until the delay has passed.
    @Override
    public Object invoke(Object p1) {
        Object value = p1;
        if (firstEmission.element) {
            firstEmission.element = false;
            output.setValue(value);
        } else {
            // Cancelling before posting keeps at most one emitTask queued. With a delay of 300 ms,
            // values arriving at 100 and 200 ms leave only the run scheduled for 500 ms.
            handler.removeCallbacks(emitTask);
            pendingValue.a = value;
            handler.postDelayed(emitTask, delayMillis);
        }
        return kotlin.Unit.INSTANCE;
    }
}
