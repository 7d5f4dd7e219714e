// Stand-in: hf.z_2 is the minified kotlin.jvm.internal.Intrinsics, with a few other Kotlin helpers
// that the shrinker folded into the same class. Each method hands on to the real stdlib or
// kotlinx function named beside it.
package hf;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

public final class z_2 {
    private z_2() {
    }

    /** Intrinsics.checkNotNullParameter */
    public static void p(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullParameter, for the old-style "receiver$0" checks */
    public static void q(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNull */
    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.areEqual */
    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void O(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlin.random.RandomKt.nextInt(Random, IntRange) */
    public static int H(Random random, IntRange range) {
        return RandomKt.nextInt(random, range);
    }

    /** kotlin.io.ByteStreamsKt.copyTo(InputStream, OutputStream, DEFAULT_BUFFER_SIZE) */
    public static long v(InputStream in, OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
    }

    /** kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (serializer.nullable), seen as a kg.b_2 */
    public static kg.b_2 B(kotlinx.serialization.KSerializer<?> serializer) {
        return kg.b_2.of(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer));
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope b(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines.Job.cancel() (cancel$default, with no cause) */
    public static void i(kotlinx.coroutines.Job job) {
        job.cancel(null);
    }

    /** kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind), as ng.t0_2 */
    public static ng.t0_2 d(String serialName, kotlinx.serialization.descriptors.PrimitiveKind kind) {
        return new ng.t0_2(serialName, kind);
    }
}
