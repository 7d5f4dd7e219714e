/*
 * Converts a BigDecimal to its string form when encoding, and parses that string back when
 * decoding. Both directions go through the encoder and decoder handed in, and the shared INSTANCE
 * carries a fixed descriptor named "BigDecimal".
 */
package app.data;

import java.math.BigDecimal;

import ng.t0_2;

/**
 * Serializes a [BigDecimal] as its string form.
 */
public final class BigDecimalSerializer implements kg.b_2 {
  public static final t0_2 DESCRIPTOR;
  public static final BigDecimalSerializer INSTANCE = new BigDecimalSerializer();

  static {
    DESCRIPTOR = hf.z_2.d("BigDecimal", lg.d_2.i);
  }

  @Override
  public final void a(mg.d_2 encoder, Object value) {
    BigDecimal bigDecimal = (BigDecimal) value;
    hf.z_2.p(encoder, "encoder");
    hf.z_2.p(bigDecimal, "value");
    // toString may use exponent notation, for example "1E+3", and the BigDecimal(String)
    // constructor accepts that form, so the scale survives a round trip.
    String str = bigDecimal.toString();
    hf.z_2.o(str, "toString(...)");
    encoder.q(str);
  }

  @Override
  public Object d(mg.c_2 decoder) {
    hf.z_2.p(decoder, "decoder");
    // A string that is not a valid number makes the BigDecimal constructor throw
    // NumberFormatException.
    return new BigDecimal(decoder.x());
  }

  @Override
  public lg.f_2 e() {
    return DESCRIPTOR;
  }
}
