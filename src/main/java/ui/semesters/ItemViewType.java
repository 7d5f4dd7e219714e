package ui.semesters;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the semester list (SemesterAdapter), whose view types are these ordinals: header 0,
 * ad 1, semester 2.
 */
public enum ItemViewType {
    HEADER,
    AD,
    SEMESTER;

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static final List<ItemViewType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
