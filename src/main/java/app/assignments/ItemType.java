package app.assignments;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the assignment list. AgendaAdapter uses the ordinals as view types, so the order
 * must match the values its getItemViewType returns: header 0, ad 1, assignment 2.
 */
public enum ItemType {
    HEADER,
    AD,
    ASSIGNMENT;

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static final List<ItemType> ITEM_TYPES = Collections.unmodifiableList(Arrays.asList(values()));
}
