package app.torlatix.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;

/**
 * What an attendance entry records: a missed class or day, or a late arrival. value is what an
 * attendance document stores under "category".
 */
public enum AttendanceCategory {
   ABSENT("absent"),
   LATE("late");

   public static final Companion Companion = new Companion();
   /** An entry without a stored category is an absence. */
   public static final AttendanceCategory DEFAULT = ABSENT;
   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AttendanceCategoryValues.INSTANCE);
   public final String value;

   AttendanceCategory(String value) {
      this.value = value;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public static final class Companion {
      /** The one enum serializer, built on first use. */
      public final KSerializer serializer() {
         return (KSerializer) serializerLazy.getValue();
      }
   }
}
