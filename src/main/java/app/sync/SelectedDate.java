/*
 * Exposes today's date, starting from LocalDate.now(). While active, it follows dateStepper, a
 * TickingLiveData stepping in days, and turns each LocalDateTime it emits into that day's
 * LocalDate.
 */
package app.sync;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/**
 * A [LiveData] of the current date.
 *
 * The [value] automatically updates once the day has passed.
 *
 */
public final class SelectedDate extends MediatorLiveData implements Observer {
  public SelectedDate() {
    super(LocalDate.now());
  }

  @Override
  public final LocalDate getValue() {
    Object obj = super.getValue();
    // The value is set in the constructor and only ever replaced with a LocalDate, so this
    // non-null assertion holds.
    hf.z_2.m(obj);
    return (LocalDate) obj;
  }

  @Override
  public final void onChanged(Object obj) {
    LocalDateTime now = (LocalDateTime) obj;
    hf.z_2.p(now, "value");
    // LiveData notifies observers on every setValue, even when the date has not changed.
    setValue(now.toLocalDate());
  }

  @Override
  public final void onActive() {
    super.onActive();
    addSource(dateStepper, this);
  }

  @Override
  public final void onInactive() {
    removeSource(dateStepper);
    super.onInactive();
  }

  /**
   * This field is initialized after the superclass constructor but before any onActive call, so
   * addSource always sees a non-null stepper.
   */
  public final TickingLiveData dateStepper = new TickingLiveData(ChronoUnit.DAYS);
}
