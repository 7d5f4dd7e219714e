/*
 * Writes a LocalDateTime as a whole count of seconds since the epoch, read as UTC, and rebuilds it
 * the same way when decoding. Because both directions use UTC, the device time zone does not shift
 * values.
 */
package app.data;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

import ng.t0_2;

/**
 * Serializes a [LocalDateTime] as UTC epoch seconds.
 */
public final class LocalDateTimeSerializer implements kg.b_2 {

  public static final t0_2 DESCRIPTOR = hf.z_2.d("LocalDateTime", lg.d_2.g);
  public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();
  /** The same instance under the name some models use. */
  public static final LocalDateTimeSerializer instance = INSTANCE;

  @Override
  public final void a(mg.d_2 encoder, Object obj) {
    LocalDateTime localDateTime = (LocalDateTime) obj;
    hf.z_2.p(encoder, "encoder");
    hf.z_2.p(localDateTime, "value");
    // toEpochSecond drops the nanosecond part, so a time 1.5 seconds after the epoch is written as
    // 1. Sub-second precision is lost on the round trip.
    encoder.n(localDateTime.toEpochSecond(ZoneOffset.UTC));
  }

  @Override
  public Object d(mg.c_2 decoder) {
    hf.z_2.p(decoder, "decoder");
    // The long read from the decoder is taken as seconds at UTC with zero nanoseconds. A value
    // outside LocalDateTime's range makes ofEpochSecond throw DateTimeException.
    LocalDateTime truncatedTo = LocalDateTime.ofEpochSecond(decoder.c(), 0, ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
    hf.z_2.o(truncatedTo, "truncatedTo(...)");
    return truncatedTo;
  }

  @Override
  public lg.f_2 e() {
    return DESCRIPTOR;
  }
}
