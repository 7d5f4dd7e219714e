package app.lambdas;

import app.lambdas.w_2;

public final class SuspendFlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final w_2 owner;
    public Object result;
    public int label;

    public SuspendFlagContinuation(w_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering owner.j with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.j(null, this);
    }
}
