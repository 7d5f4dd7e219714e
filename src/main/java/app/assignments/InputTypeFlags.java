/*
 * Converts a Boolean setting into one of two integer flag values for a mediator LiveData.
 */
package app.assignments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputTypeFlags extends Lambda implements Function1 {
    public static final InputTypeFlags INSTANCE = new InputTypeFlags(1);

    @Override
    public final Object invoke(Object obj) {
        // Comparing with TRUE sends a null value down the 1024 path instead of failing.
        return Integer.valueOf(Intrinsics.areEqual((Boolean) obj, Boolean.TRUE) ? 4096 : 1024);
    }

    public InputTypeFlags(int i) {
        super(i);
    }
}
