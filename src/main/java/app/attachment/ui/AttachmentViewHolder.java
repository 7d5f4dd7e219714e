/*
 * Holds one attachment row and binds its image and text thumbnail children, found by id inside the
 * card root. Construction fails with a NullPointerException naming the first child id that is
 * missing. A tap reports the bound attachment through the callbacks, and a long press opens the
 * options dialog. The adapter sets attachment, callbacks and canDelete on each bind.
 */
package app.attachment.ui;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;

import bindings.FragmentSemesterBinding;

import androidx.viewbinding.ViewBindings;

public final class AttachmentViewHolder extends BaseViewHolder {
    public static final int ITEM_TYPE_ATTACHMENT;
    public final FragmentSemesterBinding binding;
    public AttachmentCallbacks callbacks;
    public AttachmentHolder attachment;
    public boolean canDelete;

    static {
        ITEM_TYPE_ATTACHMENT = 0;
    }

    public AttachmentViewHolder(View view) {
        super(view);
        // missingId is advanced before each lookup, so the exception message names whichever child
        // was not found first.
        int missingId = R.id.imgThumbnail;
        ImageView imgThumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.imgThumbnail);
        if (imgThumbnail != null) {
            missingId = R.id.txtThumbnail;
            MaterialTextView txtThumbnail = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtThumbnail);
            if (txtThumbnail != null) {
                binding = new FragmentSemesterBinding((MaterialCardView) view, imgThumbnail, txtThumbnail, 22);
                // Both fields are read when the tap happens, so taps before binding are ignored.
                view.setOnClickListener(v -> {
                    if (attachment != null && callbacks != null) callbacks.onAttachmentSelected(attachment);
                });
                view.setOnLongClickListener(new AttachmentLongClickListener(this));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
