// Stand-in: kotlinx.serialization.internal.ArrayListSerializer under its minified name ng.c_2: the
// library's list serializer for the given element serializer.
package ng;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class c_2 extends kg.b_2.Library {
    public c_2(KSerializer<?> elementSerializer) {
        super(new ArrayListSerializer<>(elementSerializer));
    }
}
