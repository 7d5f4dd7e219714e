package app.torlatix.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/**
 * The premium plans offered on the purchase screen, in the order they are listed.
 */
public enum Product {
   MONTHLY,
   YEARLY,
   LIFETIME,
   COLLEGE;

   public static final Companion Companion = new Companion();
   /** The plan selected when the purchase screen opens. */
   public static final Product DEFAULT = YEARLY;
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ProductValues.INSTANCE);

   public static final class Companion {
      public final KSerializer serializer() {
         return (KSerializer) cachedSerializer.getValue();
      }
   }
}
