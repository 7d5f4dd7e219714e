/*
 * A Continuation that discards any result passed to resumeWith, success or failure, and reports
 * the empty coroutine context. A single shared instance is provided.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Continuation {

  public static final NoOpContinuation INSTANCE = new NoOpContinuation();

  @Override
  public void resumeWith(Object result) {}

  @Override
  public CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }

}
