// Stand-in for the minified name n9.u_2: the shrinker's shared helper methods (outlined code)
// that the app's classes call: the owner lazy of viewModels() and string joins.
package n9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class u_2 {
    private u_2() {
    }

    /** lazy(mode) { ownerProducer() }; kind is the call site's number. */
    public static Lazy f(Function0 ownerProducer, int kind, LazyThreadSafetyMode mode) {
        return LazyKt.lazy(mode, ownerProducer);
    }

    /** a + b + c. */
    public static String h(String a, String b, String c) {
        return a + b + c;
    }

    /** a + b + c + d. */
    public static String i(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
