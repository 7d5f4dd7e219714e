package app.tasks.bind;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the task list. TaskAdapter uses the ordinals as view types: header 0, ad 1, task 2.
 */
public enum TaskRowType {
    HEADER,
    AD,
    TASK;

    private static final List<TaskRowType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static List<TaskRowType> getEntries() {
        return ENTRIES;
    }
}
