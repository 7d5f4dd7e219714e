// Stand-in: kotlinx.serialization.encoding.AbstractEncoder under the alias name
// app.encoding.ElementEncoder (cast to by EventSerializer and PollSerializer); one link of the
// chain described in codec.ElementEncoder. shouldEncodeElementDefault takes the descriptor alone,
// as the code calls it.
package app.encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class ElementEncoder extends app.serialization.ElementEncoder {
    public ElementEncoder(CompositeEncoder output) {
        super(output);
    }

    // The code asks this once before each optional element without naming the element; the
    // library's formats answer it for the whole encoder (Json: encodeDefaults), so the question
    // goes to the format about the structure's first element.
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
        return output.shouldEncodeElementDefault(descriptor, 0);
    }

    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        output.encodeBooleanElement(descriptor, index, value);
    }

    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        output.encodeLongElement(descriptor, index, value);
    }
}
