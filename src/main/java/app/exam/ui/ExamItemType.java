package app.exam.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the exam list (ScheduleListAdapter in its exam mode), whose view types are these
 * ordinals: header 0, ad 1, exam 2.
 */
public enum ExamItemType {
    HEADER,
    AD,
    EXAM;

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static final List<ExamItemType> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
