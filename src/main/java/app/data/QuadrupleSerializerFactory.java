package app.data;

/**
 * The companion object, tasked to provide a custom serializer creator function.
 *
 */
public final class QuadrupleSerializerFactory {

  /**  Provides a serializer for a quadruple of any elements  */
  public final <T0, T1, T2, T3> kg.b_2 serializer(kg.b_2 typeSerial0, kg.b_2 typeSerial1, kg.b_2 typeSerial2, kg.b_2 typeSerial3) {
    hf.z_2.p(typeSerial0, "typeSerial0");
    hf.z_2.p(typeSerial1, "typeSerial1");
    hf.z_2.p(typeSerial2, "typeSerial2");
    hf.z_2.p(typeSerial3, "typeSerial3");
    return new QuadrupleSerializer(typeSerial0, typeSerial1, typeSerial2, typeSerial3);
  }

}
