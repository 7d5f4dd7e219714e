// Stand-in: kotlinx.serialization.encoding.AbstractEncoder under its minified name t3.a_2 — the
// composite encoder that every beginStructure of the stand-ins returns (the last link of the chain
// described in codec.ElementEncoder), so the code's casts to any of its names hold. Minified calls,
// handed to the library's composite encoder for the structure:
// i = shouldEncodeElementDefault, c = encodeNullableSerializableElement, b = endStructure,
// D = encodeSerializableElement, E = encodeStringElement, C = encodeLongElement,
// B = encodeIntElement (index, value, descriptor), y = encodeBooleanElement,
// z = encodeElement (moves to an element), e = encodeDouble (writes the element z moved to).
// The static s is the null check (checkNotNull with a message) that shares this name.
package t3;

import java.util.Objects;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class a_2 extends CompositeEncoderImpl implements mg.b_2, mg.CompositeEncoder {
    private SerialDescriptor elementDescriptor;
    private int elementIndex = -1;

    public a_2(CompositeEncoder output) {
        super(output);
    }

    public static <T> T s(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    @Override
    public boolean i(SerialDescriptor descriptor) {
        return shouldEncodeElementDefault(descriptor);
    }

    @Override
    public <T> void c(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    @Override
    public void b(SerialDescriptor descriptor) {
        endStructure(descriptor);
    }

    public <T> void D(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void E(SerialDescriptor descriptor, int index, String value) {
        encodeStringElement(descriptor, index, value);
    }

    public void C(SerialDescriptor descriptor, int index, long value) {
        encodeLongElement(descriptor, index, value);
    }

    public void B(int index, int value, SerialDescriptor descriptor) {
        encodeIntElement(index, value, descriptor);
    }

    public void y(SerialDescriptor descriptor, int index, boolean value) {
        encodeBooleanElement(descriptor, index, value);
    }

    /** Moves to element index of descriptor; the next e(...) writes it. */
    public boolean z(SerialDescriptor descriptor, int index) {
        elementDescriptor = descriptor;
        elementIndex = index;
        return true;
    }

    public void e(double value) {
        if (elementDescriptor == null) {
            throw new IllegalStateException("encodeDouble without an element: call z(descriptor, index) first");
        }
        output.encodeDoubleElement(elementDescriptor, elementIndex, value);
        elementDescriptor = null;
        elementIndex = -1;
    }
}
