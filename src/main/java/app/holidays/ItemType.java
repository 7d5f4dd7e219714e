package app.holidays;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the holiday list (HolidaysAdapter), whose view types are these ordinals: header 0,
 * ad 1, holiday 2.
 */
public enum ItemType {
    HEADER,
    AD,
    HOLIDAY;

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static final List<ItemType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
