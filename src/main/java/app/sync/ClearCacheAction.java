/*
 * Coroutine body that clears the app's local cache using the context of the given session view
 * model. create builds a fresh instance bound to the same session, and invoke creates one and runs
 * its body at once, which clears the cache and finishes with Unit.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.CacheStoreKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.widget.AppUtilsKt;

public final class ClearCacheAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserSessionViewModel session;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the cache is cleared.
        kotlin.ResultKt.throwOnFailure(obj);
        CacheStoreKt.clearCache(this.session.context);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The scope argument is ignored; only the session and the new continuation carry over.
        return new ClearCacheAction(this.session, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearCacheAction(UserSessionViewModel userSessionViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.session = userSessionViewModel;
    }
}
