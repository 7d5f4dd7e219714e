package app.sync;

import kotlinx.coroutines.Job;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import androidx.lifecycle.LiveData;

public final class TickingLiveData extends LiveData<LocalDateTime> {
    public Job job;
    public final kotlinx.coroutines.CoroutineScope scope = hf.z_2.b(bg.l0_2.a);
    public final ZoneId zone = ZoneId.systemDefault();
    public final long durationMillis;

    public TickingLiveData(ChronoUnit resolution) {
        // Seeded with the current time so getValue has a value before the first tick.
        super(LocalDateTime.now());
        // For example, ChronoUnit.MINUTES gives 60000.
        durationMillis = resolution.getDuration().toMillis();
    }

    @Override
    public final void onActive() {
        // The previous job is released before a new loop starts, so the field holds at most one
        // ticker loop.
        if (this.job != null) {
            hf.z_2.i(this.job);
        }
        this.job = null;
        this.job = u8.b_2.d0(scope, null, (loopScope, continuation) -> new ClockTickerLoop(this).run(loopScope, continuation), 3);
    }

    @Override
    public final void onInactive() {
        if (this.job != null) {
            hf.z_2.i(this.job);
        }
        this.job = null;
    }
    /** The time last emitted, which the ticker loop compares the clock with. */
    public final LocalDateTime getCurrentTime() {
        return getValue();
    }

    /** Publishes a new time; the ticker loop runs on a worker thread, so the value is posted. */
    public final void emit(LocalDateTime time) {
        postValue(time);
    }

    @Override
    public final LocalDateTime getValue() {
        Object value = super.getValue();
        hf.z_2.m(value);
        return (LocalDateTime) value;
    }
}
