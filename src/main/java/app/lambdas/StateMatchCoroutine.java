package app.lambdas;

import app.lambdas.b_2;
import app.lambdas.i_2;
import app.lambdas.m0_2;

public final class StateMatchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements sf.p_2<Object, Object, Object> {
    public final m0_2 store;

    public StateMatchCoroutine(m0_2 store, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        StateMatchCoroutine coroutine = new StateMatchCoroutine(store, continuation);
        // Keeps the argument so invokeSuspend can test it later.
        coroutine.value = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((StateMatchCoroutine) create(param1, (kotlin.coroutines.Continuation) param2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public Object value;

    @Override
    public final Object invokeSuspend(Object value) {
        tc.l_2.a0(value);
        Object it;
        // This is a reference comparison: it is true only when the value is the same store
        // instance and neither b_2 nor i_2.
        if (!((it = this.value) instanceof b_2) && !(it instanceof i_2) && it == store) {
            return true;
        } else {
            return false;
        }
    }
}
