/*
 * A Function2 that ignores its element argument and returns the integer accumulator plus one.
 * Folding a CoroutineContext with it from 0 therefore counts its elements.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext.Element;

import kotlin.jvm.functions.Function2;

import lambda.LambdaBase;

public final class IncrementFunction extends LambdaBase implements Function2 {

  public static final IncrementFunction INSTANCE = new IncrementFunction(2);

  public IncrementFunction(final int i) {
    super(i);
  }

  @Override
  public Object invoke(
          final Object acc,
          final Object element
  ) {
    final int count = ((Number) acc).intValue();
    // The cast throws ClassCastException if the second argument is not an Element.
    final Element holder = (Element) element;
    return count + 1;
  }

}
