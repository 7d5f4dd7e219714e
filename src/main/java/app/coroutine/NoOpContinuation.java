package app.coroutine;

import coroutines.Continuation2;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

/**
 * Continuation that ignores every result and always reports the empty context.
 */
public final class NoOpContinuation implements Continuation2 {

  public static final NoOpContinuation INSTANCE = new NoOpContinuation();

  @Override
  public void resumeWith(Object result) {}

  @Override
  public CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }

}
