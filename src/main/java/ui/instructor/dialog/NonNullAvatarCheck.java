/*
 * Maps an avatar value to true when it is non-null, for the view model's kind 0 derived state.
 */
package ui.instructor.dialog;

import app.torlatix.models.Avatar;

public final class NonNullAvatarCheck extends tf.j_2 implements sf.l_2 {
   public final static NonNullAvatarCheck INSTANCE = new NonNullAvatarCheck(1);

   @Override
   public final Object invoke(Object p) {
      return (Avatar) p != null;
   }

   public NonNullAvatarCheck(int arity) {
      super(arity);
   }
}
