// Stand-in: app.stdlib.Intrinsics is a readable name for kotlin.jvm.internal.Intrinsics that the
// code imports; checkNotNull and areEqual hand on to the real Intrinsics. Two helpers that the
// code reaches through the same name hand on to their real functions as well: coroutineScope is
// kotlinx.coroutines' CoroutineScope(context) and nullable is kotlinx.serialization's
// BuiltinSerializersKt.getNullable (serializer.nullable).
package app.stdlib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static CoroutineScope coroutineScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
