// Stand-in: support.KotlinHelpers is a readable name for two of the shrinker's outlined helpers:
// lazy is the owner lazy of viewModels() as a lazy.LazyValue (kotlin.LazyKt.lazy over the owner
// producer; LazyValue is always the synchronized kind, so the mode asked for is met or exceeded);
// join is the string concatenation a + b + c.
package support;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import lazy.LazyValue;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static LazyValue lazy(Function0 ownerProducer, int kind, LazyThreadSafetyMode mode) {
        return new LazyValue(ownerProducer);
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
