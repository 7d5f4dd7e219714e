package app.common;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Small value helpers of the live lists: defaults for missing flags and the conversion of a
 * java.time value to the Date the store's timestamps take.
 */
public final class ValueUtils {

   private ValueUtils() {
   }

   public static boolean orFalse(Boolean value) {
      return value != null && value;
   }

   public static boolean orTrue(Boolean value) {
      return value == null || value;
   }

   /** The same moment as a Date, in the device's time zone. */
   public static Date toLegacyDateTime(LocalDateTime dateTime) {
      return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
   }
}
