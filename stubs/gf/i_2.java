// Stand-in: gf.i_2 is the minified kotlin.Result; a(result) is Result.exceptionOrNull(), whose JVM
// name (exceptionOrNull-impl) Java cannot call: the failure's exception, or null for a value.
package gf;

import kotlin.Result;

public final class i_2 {
    private i_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
