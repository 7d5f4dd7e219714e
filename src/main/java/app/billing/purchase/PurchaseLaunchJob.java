/*
 * Runs one purchase flow as a coroutine body. invoke makes a fresh job through create and starts
 * invokeSuspend, which builds a PurchaseFlow for the view model and activity and runs it with the
 * job as its continuation. label marks the first call (0) and the resumption after the flow
 * suspended (1).
 */
package app.billing.purchase;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the purchase flow of the selected plan (PurchaseFlow) in the view model's scope; started by
 * the subscribe button.
 */
public final class PurchaseLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumViewModel viewModel;
    public final Activity activity;
    /**
     * 0 before the flow is started and 1 after; any other value means resume came before invoke.
     */
    public int label;

    public PurchaseLaunchJob(PremiumViewModel viewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // A new PurchaseFlow for each run. If it suspends, the marker goes back up and the
                // job resumes here with label 1.
                if (new PurchaseFlow(this.viewModel, this.activity).run(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The flow's outcome arrives on resumption; its failure is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both the view model and the activity, so each launch works on the same screen.
        return new PurchaseLaunchJob(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
