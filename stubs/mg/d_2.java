// Stand-in: kotlinx.serialization.encoding.Encoder under its minified name mg.d_2:
// a = beginStructure (from mg.Encoder), n = encodeLong, q = encodeString.
package mg;

public class d_2 extends Encoder {
    public d_2(kotlinx.serialization.encoding.Encoder encoder) {
        super(encoder);
    }

    public void n(long value) {
        encoder.encodeLong(value);
    }

    public void q(String value) {
        encoder.encodeString(value);
    }
}
