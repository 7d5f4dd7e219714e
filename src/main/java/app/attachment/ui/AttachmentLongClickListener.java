/*
 * Long-pressing an attachment row opens an options dialog titled with the attachment's display
 * name. The dialog appears only when the holder has an attachment and either allows deletion or
 * the file exists on disk. Otherwise the press returns false and is not consumed. Open and share
 * are always listed, and delete is appended only for deletable rows. A DialogClickHandler receives
 * the holder and the attachment so it can act on the chosen item.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.View;

import com.valmevel.torlatix.R;

import java.util.ArrayList;
import java.util.Objects;

import app.util.AppUtils;

import app.assignments.DialogClickHandler;

import app.widget.AppUtilsKt;

import o7.AlertDialogBuilder;

public final class AttachmentLongClickListener implements View.OnLongClickListener {
    public final AttachmentViewHolder holder;

    public AttachmentLongClickListener(AttachmentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        AttachmentViewHolder holder = this.holder;
        AttachmentHolder attachment = holder.attachment;
        if (attachment != null) {
            Context context = view.getContext();
            String fileName = attachment.fileName;
            boolean attachmentExists = AppUtils.getAttachmentsDir(context, fileName).exists();
            // Example: a read-only row whose file is missing gets no dialog, while a deletable row
            // with a missing file still gets one so the attachment can be removed.
            if (holder.canDelete || attachmentExists) {
                String title = attachment.displayName;
                // Without a distinct display name, a generic title is shown
                if (Objects.equals(title, fileName)) {
                    title = context.getString(R.string.title_attachmentOptions);
                }
                String[] options = new String[]{
                        (String) context.getString(R.string.action_open),
                        (String) context.getString(R.string.action_share)
                };
                ArrayList arrayList = AppUtilsKt.arrayListOf(options);
                // Items keep the order open, share, then delete, so a deletable row shows three
                // items and any other row shows two.
                if (holder.canDelete) {
                    arrayList.add(context.getString(R.string.action_delete));
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setTitle(title);
                CharSequence[] items = (CharSequence[]) arrayList.toArray(new String[0]);
                DialogClickHandler clickHandler = new DialogClickHandler(1,
                        holder,
                        attachment
                );
                builder.setItems(items, clickHandler);
                builder.setNegativeButton(R.string.action_cancel, null);
                builder.show();
                return true;
            }
        }

        return false;
    }
}
