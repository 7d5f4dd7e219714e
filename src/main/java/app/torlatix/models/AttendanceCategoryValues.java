/*
 * When invoked, builds the kotlinx enum serializer for AttendanceCategory from all its constants
 * under a fixed serial name, exposed as one shared no-argument function.
 */
package app.torlatix.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.EnumsKt;

public final class AttendanceCategoryValues extends Lambda implements Function0 {
   public static final AttendanceCategoryValues INSTANCE = new AttendanceCategoryValues(0);

   public AttendanceCategoryValues(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return EnumsKt.createSimpleEnumSerializer("com.valmevel.torlatix.models.AttendanceCategory", AttendanceCategory.values());
   }
}
