/*
 * Writes a LocalTime as its second of the day and rebuilds it from that number when decoding, so
 * any sub-second part is not kept.
 */
package app.data;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import ng.t0_2;

/**
 * Serializes a [LocalTime] as its second of the day.
 */
public final class LocalTimeSerializer implements kg.b_2 {
  public static final t0_2 DESCRIPTOR;
  public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();
  /** The same instance under the name some models use. */
  public static final LocalTimeSerializer instance = INSTANCE;

  static {
    DESCRIPTOR = hf.z_2.d("LocalTime", lg.d_2.g);
  }


  @Override
  public final void a(mg.d_2 encoder, Object value) {
    LocalTime localTime = (LocalTime) value;
    hf.z_2.p(encoder, "encoder");
    hf.z_2.p(localTime, "value");
    // toSecondOfDay ignores nanoseconds, so 01:30:15.9 is written as 3600 + 1800 + 15 = 5415.
    encoder.n(localTime.toSecondOfDay());
  }

  @Override
  public Object d(mg.c_2 decoder) {
    hf.z_2.p(decoder, "decoder");
    // ofSecondOfDay accepts only 0 to 86399 and throws DateTimeException for anything else, such
    // as 86400.
    LocalTime truncatedTo = LocalTime.ofSecondOfDay(decoder.c()).truncatedTo(ChronoUnit.SECONDS);
    hf.z_2.o(truncatedTo, "truncatedTo(...)");
    return truncatedTo;
  }

  @Override
  public lg.f_2 e() {
    return DESCRIPTOR;
  }
}
