/*
 * When invoked, builds the kotlinx enum serializer for Product from all its constants under a
 * fixed serial name, exposed as one shared instance.
 */
package app.torlatix.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.EnumsKt;

public final class ProductValues extends Lambda implements Function0 {
   public static final ProductValues INSTANCE = new ProductValues(0);

   public ProductValues(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return EnumsKt.createSimpleEnumSerializer("com.valmevel.torlatix.models.Product", Product.values());
   }
}
