package ui.subjects;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Orders of the subject list, saved as their ordinal under "key_subjects__sort_by": by name from
 * A to Z or from Z to A, or by the next class. The sort picker's ids are these ordinals.
 */
public enum SubjectSort {
    ASCENDING,
    DESCENDING,
    NEXT_CLASS;

    /** All orders in ordinal order, for turning a saved ordinal or a picker id back into its order. */
    public static final List<SubjectSort> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
