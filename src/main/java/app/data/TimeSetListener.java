/*
 * Adapts TimePickerDialog's time-set callback to a Function1 that receives a LocalTime built from
 * the picked hour and minute, with seconds set to zero.
 */
package app.data;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.time.LocalTime;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final kotlin.jvm.functions.Function1 listener;

  public TimeSetListener(kotlin.jvm.functions.Function1 listener) {
    this.listener = listener;
  }

  @Override
  public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
    kotlin.jvm.functions.Function1 listener = this.listener;
    hf.z_2.p(listener, "$listener");
    // LocalTime.of throws DateTimeException if the hour is outside 0 to 23 or the minute outside 0
    // to 59. Android passes the hour of day in the 0 to 23 range.
    LocalTime of = LocalTime.of(hour, minute);
    hf.z_2.o(of, "of(...)");
    listener.invoke(of);
  }
}
