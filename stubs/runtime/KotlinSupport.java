// Stand-in: runtime.KotlinSupport is a readable name under which the code reaches kotlinx.coroutines'
// CoroutineScope(context) factory (scopeOf); it hands on to the real one.
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class KotlinSupport {
    private KotlinSupport() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
