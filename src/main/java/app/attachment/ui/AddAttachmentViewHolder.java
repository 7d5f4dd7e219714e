/*
 * View holder for the add-attachment row. The adapter assigns its callbacks while binding, and the
 * row's click listener reads them when the row is tapped.
 */
package app.attachment.ui;

import android.view.View;

import recycler.BaseViewHolder;

public final class AddAttachmentViewHolder extends BaseViewHolder {
    public static final int ITEM_TYPE_ADD;
    public AttachmentCallbacks callbacks;

    static {
        ITEM_TYPE_ADD = 0;
    }

    public AddAttachmentViewHolder(View view) {
        super(view);
    }
}
