package app.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * How a form asks for the length of a class, an exam, a semester or a holiday: an end next to the
 * start, or a duration. The forms' preferences store the ordinal, so the order is fixed.
 */
public enum DurationMode {
   START_END,
   START_DURATION;

   /** The modes by ordinal; a stored ordinal with no mode finds none. */
   public static final Map<Integer, DurationMode> byOrdinal;

   static {
      Map<Integer, DurationMode> modes = new HashMap<>();
      for (DurationMode mode : values()) {
         modes.put(mode.ordinal(), mode);
      }
      byOrdinal = Collections.unmodifiableMap(modes);
   }
}
