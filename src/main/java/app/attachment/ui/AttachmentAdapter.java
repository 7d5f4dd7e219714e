/*
 * Drives a RecyclerView of attachments that can begin with an "add" row. The addButtonVisible flag
 * shifts every attachment down one position and also decides whether bound attachment rows may be
 * deleted. A view type of 0 means the add row and 1 means an attachment, mapped through the
 * AttachmentItemType entries by ordinal. The type picks both the inflated layout and the holder
 * class. Binding pushes the shared callbacks into each holder and fills the thumbnail from the
 * attachment's file on disk. When that file is missing or is not an image, a text label is shown
 * instead.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;
import recycler.RecyclerViewAdapter;


import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.util.AppUtils;

import app.view.ViewUtils;

import bindings.FragmentSemesterBinding;

import androidx.core.widget.TextViewCompat;

public final class AttachmentAdapter extends RecyclerViewAdapter {
    public AttachmentCallbacks callbacks;
    /**
     * When true, position 0 is the add row and each attachment's index equals its position minus
     * one.
     */
    public boolean addButtonVisible;
    public List attachments;

    @Override
    public int getItemViewType(int position) {
        boolean isAddButton;
        // Only position 0 can be the add row, and only while the button is visible; with the
        // button hidden, position 0 is an ordinary attachment.
        if (this.addButtonVisible && position == 0) {
            isAddButton = true;
        } else {
            isAddButton = false;
        }

        int viewType;
        if (isAddButton) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public long getItemId(int position) {
        int viewType = this.getItemViewType(position);
        // Fixed id for the add button
        long addButtonId = 4321L;
        long itemId;

        // The view type is used as an index into the entries list, so the ordinal equals the view
        // type: 1 for an attachment, 0 for the add row.
        switch (((AttachmentItemType) AttachmentItemType.entries.get(viewType)).ordinal()) {
            case 1:
                // Attachments use their uuid-derived long as a stable id. For example, with the
                // add row shown, position 3 reads attachments index 2.
                itemId = ((AttachmentHolder) attachments.get(position - (addButtonVisible ? 1 : 0))).uuidLong;
                break;
            case 0:
                itemId = addButtonId;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return itemId;
    }

    @Override
    public int getItemCount() {
        // Example: three attachments with the add row visible give four items; with the row
        // hidden, they give three.
        int count = this.attachments.size();
        int extra;
        if (this.addButtonVisible) {
            extra = 1;
        } else {
            extra = 0;
        }

        return count + extra;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AttachmentItemType itemType = (AttachmentItemType) AttachmentItemType.entries.get(viewType);
        View layout;
        switch (itemType.ordinal()) {
            case 0:
                layout = inflater.inflate(R.layout.layout_add_attachment_object, parent, false);
                break;
            case 1:
                layout = inflater.inflate(R.layout.layout_attachment_object, parent, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        BaseViewHolder holder;
        switch (itemType.ordinal()) {
            case 1:
                holder = new AttachmentViewHolder(layout);
                break;
            case 0:
                holder = new AddAttachmentViewHolder(layout);
                // The listener reads callbacks when the click happens rather than capturing them.
                // A later bind that replaces callbacks therefore takes effect, and a click before
                // any bind does nothing.
                layout.setOnClickListener(v -> {
                    AttachmentCallbacks addCallbacks = ((AddAttachmentViewHolder) holder).callbacks;
                    if (addCallbacks != null) addCallbacks.onAddAttachmentClicked();
                });
                // The tooltip reuses the inflated layout's content description.
                ViewUtils.setTooltipTextCompat(layout, layout.getContentDescription());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof AddAttachmentViewHolder) {
            ((AddAttachmentViewHolder) holder).callbacks = callbacks;
        } else if (holder instanceof AttachmentViewHolder) {
            AttachmentViewHolder attachmentHolder = (AttachmentViewHolder) holder;
            attachmentHolder.callbacks = callbacks;
            // Deletion is allowed exactly when the add row is shown, and the same flag sets the
            // index offset on the next line.
            attachmentHolder.canDelete = addButtonVisible;
            int offset = attachmentHolder.canDelete ? 1 : 0;
            AttachmentHolder attachment = (AttachmentHolder) attachments.get(position - offset);
            attachmentHolder.attachment = attachment;
            String format = null;
            int visibility = 8;
            FragmentSemesterBinding binding = attachmentHolder.binding;
            // A null entry clears the image, the text and the icon, and hides both thumbnail
            // views, so a recycled holder shows nothing from its previous attachment.
            if (attachment == null) {
                ((ImageView) binding.firstView).setImageDrawable(null);
                ((MaterialTextView) binding.secondView).setText("");
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds((MaterialTextView) binding.secondView, 0, 0, 0, 0);
                View imgThumbnail = (ImageView) binding.firstView;
                imgThumbnail.setVisibility(8);
                View txtThumbnail = (MaterialTextView) binding.secondView;
                txtThumbnail.setVisibility(8);
                return;
            }

            Context context = attachmentHolder.itemView.getContext();
            File attachmentFile = AppUtils.getAttachmentsDir(context, attachment.fileName);
            boolean fileExists = attachmentFile.exists();
            String mime = attachment.mimeType;
            boolean isImage = false;
            // A null MIME type counts as not an image, and the prefix test is case-sensitive.
            if (mime != null) {
                isImage = kotlin.text.StringsKt.startsWith(mime, "image", false);
            }
            // Exactly one thumbnail view ends up visible: the image for an existing image file,
            // otherwise the text label. For example, an existing "image/png" file shows the image,
            // while a missing PNG shows the text.
            boolean viewPriority = fileExists && isImage;
            ImageView imgThumbnail = (ImageView) binding.firstView;
            imgThumbnail.setVisibility(viewPriority ? View.VISIBLE : View.GONE);
            MaterialTextView txtThumbnail = (MaterialTextView) binding.secondView;
            if (!fileExists || !isImage) {
                visibility = View.VISIBLE;
            }
            txtThumbnail.setVisibility(visibility);
            if (fileExists) {
                if (isImage) {
                    ImageView thumbnailTarget = (ImageView) binding.firstView;
                    // Loads the file asynchronously through Coil's shared loader into the image
                    // view, with a 100 ms crossfade.
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(thumbnailTarget.getContext());
                    coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(thumbnailTarget.getContext());
                    request.data(attachmentFile);
                    request.target(thumbnailTarget);
                    request.crossfade(100);
                    imageLoader.enqueue(request.build());
                } else {
                    if (mime != null) {
                        // The extension from Android's MIME map is upper-cased in the default
                        // locale, so "application/pdf" gives "PDF". An unmapped or null MIME type
                        // falls back to the unknown-format text.
                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                        if (extension != null) {
                            Locale locale = Locale.getDefault();
                            format = extension.toUpperCase(locale);
                        }
                        if (format == null) {
                            format = context.getString(R.string.text_unknown);
                        }
                    } else {
                        format = context.getString(R.string.text_unknown);
                    }
                    ((MaterialTextView) binding.secondView).setText(format);
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds((MaterialTextView) binding.secondView, 0, R.drawable.ic_attachment_thumbnail, 0, 0);
                }
            } else {
                ((MaterialTextView) binding.secondView).setText(R.string.text_notFound);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds((MaterialTextView) binding.secondView, 0, R.drawable.ic_attachment_warning, 0, 0);
            }
        }
    }
}
