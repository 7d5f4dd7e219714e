package ui.subjects;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the subject list (ScheduleListAdapter in its subject mode), whose view types are
 * these ordinals: header 0, ad 1, subject 2.
 */
public enum SubjectItemType {
    HEADER,
    AD,
    SUBJECT;

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static final List<SubjectItemType> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
