// Stand-in: kotlinx.serialization.internal.GeneratedSerializer under its minified name ng.y_2:
// b = childSerializers, c = typeParametersSerializers (with kg.b_2's a/d/e for the serializer).
package ng;

public interface y_2<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, kg.b_2<T> {
    kg.b_2[] b();

    kg.b_2[] c();

    @Override
    default kotlinx.serialization.KSerializer<?>[] childSerializers() {
        return b();
    }

    @Override
    default kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
        return c();
    }
}
