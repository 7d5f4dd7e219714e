package app.sync;

import app.continuations.Continuation2;
import app.coroutines.SuspendLambda;
import app.data.CacheStoreKt;
import app.functions.Function2;
import app.lang.Unit;
import app.scope.CoroutineScope;
import app.widget.AppUtilsKt;

/**
 * Coroutine body that clears the cached data for the session's context.
 */
public final class ClearCacheAction extends SuspendLambda implements Function2 {
    public final UserSessionViewModel session;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine resumed with a failure, this rethrows it, so the cache is not cleared
        // after an error.
        AppUtilsKt.throwOnFailure(obj);
        CacheStoreKt.clearCache(this.session.context);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ClearCacheAction(this.session, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the same session before running.
        return ((ClearCacheAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearCacheAction(UserSessionViewModel userSessionViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.session = userSessionViewModel;
    }
}
