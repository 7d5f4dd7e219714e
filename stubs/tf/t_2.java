// Stand-in: tf.t_2 is the minified kotlin.jvm.internal.Reflection; a is getOrCreateKotlinClass.
package tf;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class t_2 {
    private t_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
