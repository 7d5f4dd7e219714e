/*
 * Runs a Function0 request at once on the calling thread and returns Unit; the static INSTANCE is
 * the single shared copy.
 */
package app.planner.cards;

import hf.z_2;

public final class RequestInvoker extends tf.j_2 implements sf.l_2 {
   public static final RequestInvoker INSTANCE;

   static {
      INSTANCE = new RequestInvoker(1);
   }

   public RequestInvoker(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object request) {
      kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)request;
      z_2.p(action, "request");
      action.invoke();
      return kotlin.Unit.INSTANCE;
   }
}
