/*
 * Exposes the shared EmitFunctionRef singleton as the Function3 constant EMIT_FUNCTION.
 */
package app.coroutine;

import kotlin.jvm.functions.Function3;

public abstract class EmitHolder {

  public static final Function3 EMIT_FUNCTION;

  static {
    final var ref = EmitFunctionRef.INSTANCE;
    EMIT_FUNCTION = ref;
  }

  public EmitHolder() {}

}
