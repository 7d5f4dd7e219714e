/*
 * A Function3 reference to FlowCollector.emit. Invoking it with a collector, a value and a
 * continuation calls emit on that collector and returns emit's result, which may be the coroutine
 * suspension marker.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunctionRef extends FunctionReferenceImpl implements Function3 {

  public static final EmitFunctionRef INSTANCE;

  static {
    // Arity 3 counts the receiver plus emit's two parameters. The string is emit's JVM method
    // descriptor.
    INSTANCE = new EmitFunctionRef(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
  }

  public EmitFunctionRef(
          final int i,
          final Class clazz, final String name, final String sig,
          final int num
  ) {
    super(i, clazz, name, sig, num);
  }

  @Override
  public Object invoke(
          final Object emitter,
          final Object value,
          final Object cont
  ) {
    return ((FlowCollector) emitter).emit(value, (Continuation) cont);
  }

}
