// Stand-in: app.functions.FunctionHolder is a readable name for kotlin.jvm.internal.FunctionAdapter
// (a callback that wraps a Kotlin function and compares by it); getFunction() is its
// getFunctionDelegate().
package app.functions;

import app.base.BaseFunction;

public interface FunctionHolder extends kotlin.jvm.internal.FunctionAdapter {
    BaseFunction getFunction();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return getFunction();
    }
}
