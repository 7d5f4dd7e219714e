// Stand-in: kotlinx.serialization.encoding.Decoder under its minified name mg.c_2:
// a = beginStructure (from mg.Decoder), c = decodeLong, x = decodeString.
package mg;

public class c_2 extends Decoder {
    public c_2(kotlinx.serialization.encoding.Decoder decoder) {
        super(decoder);
    }

    public long c() {
        return decoder.decodeLong();
    }

    public String x() {
        return decoder.decodeString();
    }
}
