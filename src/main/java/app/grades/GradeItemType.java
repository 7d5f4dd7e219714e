package app.grades;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the grade list (SortableListAdapter in its grade mode), whose view types are these
 * ordinals: header 0, ad 1, grade 2.
 */
public enum GradeItemType {
    HEADER,
    AD,
    GRADE;

    private static final List<GradeItemType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static List<GradeItemType> getEntries() {
        return ENTRIES;
    }
}
