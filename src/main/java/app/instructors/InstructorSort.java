package app.instructors;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Orders of the instructor list, saved as their ordinal under "key_instructors__sort_by": by name
 * from A to Z or from Z to A. The sort picker's ids are these ordinals.
 */
public enum InstructorSort {
    ASCENDING,
    DESCENDING;

    /** All orders in ordinal order, for turning a saved ordinal or a picker id back into its order. */
    public static final List<InstructorSort> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
