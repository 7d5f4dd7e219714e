// Stand-in: stdlib.KtHelpers is a readable name for kotlin.jvm.internal.Intrinsics that the code
// imports; checkNotNullParameter, checkNotNull and areEqual hand on to the real Intrinsics. Two
// helpers that the code reaches through the same name hand on to their real functions as well:
// createScope is kotlinx.coroutines' CoroutineScope(context) and makeNullable is
// kotlinx.serialization's BuiltinSerializersKt.getNullable (serializer.nullable), as a kg.b_2.
package stdlib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class KtHelpers {
    private KtHelpers() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static kg.b_2 makeNullable(KSerializer<?> serializer) {
        return kg.b_2.of(BuiltinSerializersKt.getNullable(serializer));
    }
}
