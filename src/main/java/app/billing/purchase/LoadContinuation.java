/*
 * Continuation frame for Extensions.runWithMinimumDelay: it keeps that call's saved locals and
 * latest result between suspensions and, when resumed, re-enters the function with itself as the
 * continuation.
 */
package app.billing.purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.draft.Extensions;

public final class LoadContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Extensions.runWithMinimumDelay(0L, null, this);
    }

    public LoadContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
