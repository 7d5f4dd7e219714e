/*
 * Runs SubscriptionRepository.load once as a coroutine body. invoke builds a fresh copy through
 * create and starts its invokeSuspend, which calls load with the job itself as the continuation.
 * label records whether the job is starting (0) or is being resumed after load suspended (1).
 */
package app.billing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the product details of the repository again (SubscriptionRepository.load), started on the
 * main dispatcher when the billing client becomes ready and when the user tries again.
 */
public final class RestorePurchasesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionRepository repository;
    /**
     * 0 until load has been called and 1 after; any other value means the job was resumed without
     * invoke.
     */
    public int label;

    public RestorePurchasesJob(SubscriptionRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Passing this lets load resume the job when its query ends; returning the
                // suspension marker tells the caller to wait instead of finishing.
                if (this.repository.load(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The outcome of load arrives here on resumption; a failed load is rethrown rather
                // than ignored.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new job for each launch, so every run starts at label 0 with the same repository.
        return new RestorePurchasesJob(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestorePurchasesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
