/*
 * Message for an actor that carries a two-argument block, a CompletableDeferred, a datastore State
 * and the caller's CoroutineContext. The constructor only stores its four arguments, and the State
 * parameter goes into parent.
 */
package app.lambdas;

import androidx.datastore.core.State;
import kotlinx.coroutines.CompletableDeferred;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class CallerContextHolder extends ActorMessage {

    public final Function2 block;
    public final CompletableDeferred scope;
    public final State parent;
    public final CoroutineContext callerContext;

    public CallerContextHolder(Function2 block, CompletableDeferred scope,
            State thread, CoroutineContext callerContext) {
        super();

        this.block = block;
        this.scope = scope;
        this.parent = thread;
        this.callerContext = callerContext;
    }
}
