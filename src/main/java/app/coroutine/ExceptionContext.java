/*
 * A CoroutineContext that carries a Throwable and forwards plus, minusKey, fold and get to a
 * wrapped context.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {

  public final CoroutineContext delegate;
  /**
   * The cause is never consulted by the context operations. plus and minusKey return the
   * delegate's results, which are not ExceptionContext, so the cause is not carried into them.
   */
  public final Throwable cause;

  public ExceptionContext(
          final CoroutineContext delegate,
          final Throwable cause
  ) {
    this.cause = cause;
    this.delegate = delegate;
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return delegate.plus(context);
  }

  @Override
  public CoroutineContext minusKey(Key key) {
    return delegate.minusKey(key);
  }

  @Override
  public Object fold(
          final Object initial,
          final Function2 operation
  ) {
    return delegate.fold(initial, operation);
  }

  @Override
  public Element get(Key key) {
    return delegate.get(key);
  }

}
