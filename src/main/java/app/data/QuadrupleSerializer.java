/*
 * Encodes and decodes a Quadruple as a structure with four indexed elements, each handled by the
 * serializer given for that position. Encoding writes elements 0 to 3 in order between opening and
 * closing the structure. Decoding reads indices until -1, sets one bit per index seen, and passes
 * the bitmask to Quadruple's checking constructor, which rejects incomplete input.
 */
package app.data;

import kotlinx.serialization.UnknownFieldException;

import ng.p0_2;

/**
 * Serializer for [Quadruple].
 */
public final class QuadrupleSerializer implements ng.y_2 {

  /**
   * The serializer for element 0. Together with the next three it is used by a() and d() at its
   * own index, and it is returned in position order by b() and c().
   */
  public final kg.b_2 firstSerializer;
  public final kg.b_2 secondSerializer;
  public final kg.b_2 thirdSerializer;
  public final kg.b_2 forthSerializer;
  public final p0_2 descriptor;

  public QuadrupleSerializer(
          kg.b_2 first,
          kg.b_2 second,
          kg.b_2 third,
          kg.b_2 forth) {
    hf.z_2.p(first, "typeSerial0");
    hf.z_2.p(second, "typeSerial1");
    hf.z_2.p(third, "typeSerial2");
    hf.z_2.p(forth, "typeSerial3");
    // Unlike Quadruple.DESCRIPTOR, this descriptor is given this serializer instead of null. Its
    // element names and order must match the indices 0 to 3 used below.
    p0_2 serialDescriptor = new p0_2("com.valmevel.torlatix.utilities.Quadruple", this, 4);
    serialDescriptor.l("first", false);
    serialDescriptor.l("second", false);
    serialDescriptor.l("third", false);
    serialDescriptor.l("forth", false);
    this.descriptor = serialDescriptor;
    this.firstSerializer = first;
    this.secondSerializer = second;
    this.thirdSerializer = third;
    this.forthSerializer = forth;
  }

  @Override
  public void a(
          mg.d_2 encoder,
          Object value) {
    Quadruple quadruple = (Quadruple) value;
    hf.z_2.p(encoder, "encoder");
    hf.z_2.p(quadruple, "value");
    p0_2 descriptor = this.descriptor;
    // The structure returned by encoder.a is cast to t3.a_2 to write elements, so any other
    // implementation makes this throw ClassCastException.
    mg.b_2 output = encoder.a(descriptor);
    mg.b_2 delegatedEncoder = output;
    t3.a_2 output2 = (t3.a_2) delegatedEncoder;
    output2.D(descriptor, 0, firstSerializer, quadruple.first);
    output2.D(descriptor, 1, this.secondSerializer, quadruple.second);
    output2.D(descriptor, 2, this.thirdSerializer, quadruple.third);
    output2.D(descriptor, 3, forthSerializer, quadruple.forth);
    // The structure is closed only after all four elements have been written, and the same
    // descriptor is used for closing.
    output.b(descriptor);
  }

  @Override
  public kg.b_2[] b() {
    // A new array is built on each call, so callers may change it without affecting this
    // serializer.
    return new kg.b_2[]{this.firstSerializer, this.secondSerializer, this.thirdSerializer, this.forthSerializer};
  }

  @Override
  public kg.b_2[] c() {
    return new kg.b_2[]{this.firstSerializer, this.secondSerializer, this.thirdSerializer, this.forthSerializer};
  }

  @Override
  public Object d(mg.c_2 decoder) {
    hf.z_2.p(decoder, "decoder");
    p0_2 descriptor = this.descriptor;
    mg.a_2 input = decoder.a(descriptor);

    input.l();
    Object first = null;
    Object second = null;
    Object third = null;
    Object forth = null;


    boolean decodeSequentially = true;
    int i = 0;
    // Each index from e() sets its bit in i. For example, input 2, 0, -1 leaves i = 4 | 1 = 5, and
    // the constructor then reports second and forth as missing.
    while (decodeSequentially) {
      int index = input.e(descriptor);
      switch (index) {
        case -1:
          decodeSequentially = false;
          break;
        case 0:
          // The earlier value is passed back in, so a repeated index decodes again with it. Its
          // bit is already set, so a duplicate alone never completes the mask.
          first = input.A(descriptor, 0, this.firstSerializer, first);
          i |= 1;
          break;
        case 1:
          second = input.A(descriptor, 1, this.secondSerializer, second);
          i |= 2;
          break;
        case 2:
          third = input.A(descriptor, 2, thirdSerializer, third);
          i |= 4;
          break;
        case 3:
          forth = input.A(descriptor, 3, forthSerializer, forth);
          i |= 8;
          break;
        default:
          // Any index other than -1 to 3 ends decoding with UnknownFieldException, before the
          // structure is closed.
          throw new UnknownFieldException(index);
      }
    }

    // The structure is closed before the Quadruple is built, so a missing-field error is raised
    // only after the input has been fully consumed.
    input.b(descriptor);
    return new Quadruple(i, first, second, third, forth);
  }

  @Override
  public lg.f_2 e() {
    return this.descriptor;
  }
}
