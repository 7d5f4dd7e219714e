package app.grades;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Orders of the grade list, saved as their ordinal under "key_grades__sort_by": grouped by
 * subject, most recent or oldest first, highest or lowest value first. The sort picker's ids are
 * these ordinals.
 */
public enum GradeSort {
    SUBJECT,
    RECENT,
    OLDEST,
    HIGHEST,
    LOWEST;

    /** All orders in ordinal order, for turning a saved ordinal or a picker id back into its order. */
    public static final List<GradeSort> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
