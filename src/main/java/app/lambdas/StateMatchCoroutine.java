/*
 * Acts as a two-argument suspend predicate reporting whether the value it is created with is the
 * exact State instance held in store. invoke goes through create, which puts the first argument
 * into value on a fresh instance, then runs invokeSuspend once with Unit; the body never suspends,
 * so a Boolean comes back directly.
 */
package app.lambdas;

import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.State;

public final class StateMatchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements sf.p_2<Object, Object, Object> {
    public final State store;

    public StateMatchCoroutine(State store, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each captured argument apart, so overlapping invocations
        // do not overwrite one another's value.
        StateMatchCoroutine coroutine = new StateMatchCoroutine(store, continuation);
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
        // instance and neither Data nor Final.
        if (!((it = this.value) instanceof Data) && !(it instanceof Final) && it == store) {
            return true;
        } else {
            return false;
        }
    }
}
