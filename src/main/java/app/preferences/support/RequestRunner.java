/*
 * Singleton one-argument function that receives a zero-argument function, runs it and returns
 * Unit.
 */
package app.preferences.support;

import functions.Predicate;
import app.functions.PurchaseAction;
import lambda.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RequestRunner extends LambdaBase implements Predicate {
    public static final RequestRunner INSTANCE = new RequestRunner(1);

    public RequestRunner(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Function0 fails with ClassCastException, and a null one fails
        // the check below under the name "request".
        kotlin.jvm.functions.Function0 purchaseAction = (kotlin.jvm.functions.Function0) obj;
        Intrinsics.checkNotNullParameter(purchaseAction, "request");
        purchaseAction.invoke();
        return Unit.INSTANCE;
    }
}
