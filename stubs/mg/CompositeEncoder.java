// Stand-in: kotlinx.serialization.encoding.CompositeEncoder under the readable alias name that the
// code uses (mg.CompositeEncoder); t3.a_2 implements it. shouldEncodeElementDefault and its
// minified twin i take the descriptor alone, as the code calls them.
package mg;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeEncoder extends encoding.CompositeEncoder {
    boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    boolean i(SerialDescriptor descriptor);
}
