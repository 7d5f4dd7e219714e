package app.attachment.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tile kinds of the attachment list. AttachmentAdapter uses the ordinals as view types: the add
 * tile 0, an attachment 1.
 */
public enum AttachmentItemType {
    ADD,
    ATTACHMENT;

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static final List<AttachmentItemType> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
