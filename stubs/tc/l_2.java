// Stand-in: tc.l_2 is a minified class into which the shrinker folded several Kotlin stdlib
// helpers. Each hands on to the real one: Z is CollectionsKt.throwIndexOverflow, j is
// ResultKt.createFailure, a0 is ResultKt.throwOnFailure, f is CollectionsKt.mutableListOf(vararg).
package tc;

import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static void Z() {
        CollectionsKt.throwIndexOverflow();
    }

    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void a0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static List f(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
