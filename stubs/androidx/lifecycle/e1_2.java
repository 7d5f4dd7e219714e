// Stand-in for the minified name androidx.lifecycle.e1_2: the lifecycle library's adapter from a
// Kotlin function to an androidx.lifecycle.Observer (as attendance.LiveDataObserver does).
package androidx.lifecycle;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class e1_2 implements Observer, FunctionAdapter {
    /** The call site's number; every kind passes the value on unchanged. */
    public final int kind;
    public final Function1 function;

    public e1_2(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public Function getFunctionDelegate() {
        return function;
    }

    /** Two adapters around the same function are equal, so removeObserver finds either. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter
                && function.equals(((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
