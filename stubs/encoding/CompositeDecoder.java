// Stand-in: kotlinx.serialization.encoding.CompositeDecoder under the alias name
// encoding.CompositeDecoder (the widget event serializers); the composite decoder every
// beginStructure of the stand-ins returns, so it also carries the code's other names for it,
// mg.CompositeDecoder and mg.a_2. beginDecoding = decodeSequentially.
package encoding;

public class CompositeDecoder extends mg.CompositeDecoder {
    public CompositeDecoder(kotlinx.serialization.encoding.CompositeDecoder input) {
        super(input);
    }

    public boolean beginDecoding() {
        return input.decodeSequentially();
    }
}
