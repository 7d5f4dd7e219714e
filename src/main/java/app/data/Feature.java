package app.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the calendar marks on its days. The calendar indicators preference stores the ordinals, so
 * the order is fixed; the preference summary names them in this order.
 */
public enum Feature {
   INFO,
   EVENTS,
   EXAMS,
   ASSIGNMENTS,
   TASKS;

   /** Every feature, indexed by ordinal. */
   public static final List<Feature> allFeatures = Collections.unmodifiableList(Arrays.asList(values()));
   /** Until the preference is set, the calendar marks everything. */
   public static final Set<Feature> defaultFeatures = Collections.unmodifiableSet(new LinkedHashSet<>(allFeatures));
}
