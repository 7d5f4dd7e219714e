// Stand-in: kotlinx.serialization.descriptors.PrimitiveKind under its minified name lg.d_2; the
// code reads two of its kinds: g = PrimitiveKind.LONG, i = PrimitiveKind.STRING.
package lg;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class d_2 {
    public static final PrimitiveKind g = PrimitiveKind.LONG.INSTANCE;
    public static final PrimitiveKind i = PrimitiveKind.STRING.INSTANCE;

    private d_2() {
    }
}
