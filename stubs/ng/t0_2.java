// Stand-in: kotlinx.serialization.internal.PrimitiveSerialDescriptor under its minified name
// ng.t0_2: the library's primitive descriptor of the given name and kind.
package ng;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class t0_2 extends lg.f_2.Library {
    public t0_2(String serialName, PrimitiveKind kind) {
        super(SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind));
    }
}
