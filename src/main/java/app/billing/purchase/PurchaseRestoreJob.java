/*
 * Runs one restore of purchases as a coroutine body. invoke builds a fresh job through create and
 * starts invokeSuspend, which runs a RestorePurchasesFlow for the view model with the job as its
 * continuation. replaceExisting goes into that flow unchanged. label tells the first call (0) from
 * the resumption after the flow suspended (1).
 */
package app.billing.purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the restore of purchases (RestorePurchasesFlow) in the view model's scope: started by the
 * restore button, and again with replaceExisting once the user confirms replacing the purchase
 * that another account holds.
 */
public final class PurchaseRestoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumViewModel viewModel;
    /**
     * False for the plain restore, true for the run after the user agrees to replace the other
     * account's purchase.
     */
    public final boolean replaceExisting;
    /**
     * 0 before the flow starts and 1 after; any other value means resume came without invoke.
     */
    public int label;

    public PurchaseRestoreJob(PremiumViewModel viewModel, boolean replaceExisting, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.replaceExisting = replaceExisting;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // A new flow each run, built with this run's replaceExisting. If it suspends, the
                // marker is returned and the job resumes with label 1.
                if (new RestorePurchasesFlow(this.viewModel, this.replaceExisting).run(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The restore's outcome arrives here; a failure is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The flag is carried into the copy, so the confirmed run still replaces the existing
        // purchase.
        return new PurchaseRestoreJob(this.viewModel, this.replaceExisting, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseRestoreJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
