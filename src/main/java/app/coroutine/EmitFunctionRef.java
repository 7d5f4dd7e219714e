package app.coroutine;

import coroutines.Continuation2;

import flow.Emitter;

import functions.Function3;

import lambdas.FunctionReferenceBase;

/**
 * Function reference to Emitter.emit. invoke takes the emitter, the value and the continuation, in
 * that order.
 */
public final class EmitFunctionRef extends FunctionReferenceBase implements Function3 {

  public static final EmitFunctionRef INSTANCE;

  static {
    // Arity 3 matches the three invoke arguments. The name and signature identify the referenced
    // emit method.
    INSTANCE = new EmitFunctionRef(3, Emitter.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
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
    return ((Emitter) emitter).emit(value, (Continuation2) cont);
  }

}
