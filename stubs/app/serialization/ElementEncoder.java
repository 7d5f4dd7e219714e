// Stand-in: kotlinx.serialization.encoding.AbstractEncoder under the alias name
// app.serialization.ElementEncoder (cast to by SelectedDaySerializer and
// SelectedDayContainerSerializer); one link of the chain described in codec.ElementEncoder. Its
// callers use encodeIntElement and encodeSerializableElement, held there.
package app.serialization;

import kotlinx.serialization.encoding.CompositeEncoder;

public class ElementEncoder extends codec.ElementEncoder {
    public ElementEncoder(CompositeEncoder output) {
        super(output);
    }
}
