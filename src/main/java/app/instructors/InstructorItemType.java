package app.instructors;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the instructor list (SortableListAdapter in its instructor mode), whose view types
 * are these ordinals: header 0, ad 1, instructor 2.
 */
public enum InstructorItemType {
    HEADER,
    AD,
    INSTRUCTOR;

    private static final List<InstructorItemType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static List<InstructorItemType> getEntries() {
        return ENTRIES;
    }
}
