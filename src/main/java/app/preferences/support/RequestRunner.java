package app.preferences.support;

import app.functions.Predicate;
import app.functions.PurchaseAction;
import app.lambda.LambdaBase;
import app.runtime.Intrinsics;
import app.types.Unit;

/**
 * Stateless single instance that runs the PurchaseAction it is given and returns Unit.
 */
public final class RequestRunner extends LambdaBase implements Predicate {
    /**
     * Arity 1: invoke takes exactly the request.
     */
    public static final RequestRunner INSTANCE = new RequestRunner(1);

    public RequestRunner(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PurchaseAction purchaseAction = (PurchaseAction) obj;
        Intrinsics.checkNotNullParameter(purchaseAction, "request");
        purchaseAction.invoke();
        return Unit.INSTANCE;
    }
}
