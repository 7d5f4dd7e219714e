package app.lambdas;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendFlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector owner;
    public Object result;
    public int label;

    public SuspendFlagContinuation(FlowCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering owner.emit with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
