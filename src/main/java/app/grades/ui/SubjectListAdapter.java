/*
 * List adapter for the subject picker that puts one add row in front of the subject rows when
 * canAdd is set. getItem shifts positions by that extra row, and the two view types keep the two
 * row layouts apart. getView binds a reused or new row through a holder stored in the view tag and
 * passes the shared SubjectDialogListener to both kinds of holder.
 */
package app.grades.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.valmevel.torlatix.R;

import java.util.List;

import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.binding.ItemActionBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubjectListAdapter extends BaseAdapter {

    /**
     * Must be set before use, because the count and every subject lookup read it directly.
     */
    public List subjects;
    public boolean canAdd;
    public SubjectDialogListener subjectListener;

    @Override
    public final int getCount() {
        // Example: three subjects give a count of 4 with canAdd and 3 without it.
        byte extraRow = canAdd ? (byte) 1 : (byte) 0;

        return subjects.size() + extraRow;
    }

    @Override
    public final Subject getItem(final int arg) {

        // Example with canAdd and three subjects: position 0 is the add row and returns null, and
        // position 2 maps to subjects.get(1). Without canAdd, position 2 maps to subjects.get(2).
        byte offset = canAdd ? (byte) 1 : (byte) 0;

        // With adding enabled, position 0 is the "add" row.
        if (!this.canAdd || arg != 0) {
            return (app.torlatix.models.Subject) subjects.get(arg - offset);
        }

        return null;
    }

    @Override
    public final long getItemId(final int position) {

        app.torlatix.models.Subject subject = getItem(position);

        if (subject != null) {
            return subject.uuidCode;
        } else {
            // The add row has no subject, so it gets a fixed id. Because hasStableIds returns
            // true, subject uuidCode values must stay unchanged while listed.
            return 1234L;
        }
    }

    @Override
    public final int getItemViewType(final int v) {
        // Type 0 is the add row and type 1 a subject row. getViewTypeCount must stay at 2 to cover
        // both, because the list reuses a convertView only for the same type.
        return this.canAdd && v == 0 ? 0 : 1;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    @NotNull
    public final View getView(final int position, @Nullable View convertView, final @Nullable ViewGroup parent) {

        Context c;

        if (parent != null) {
            c = parent.getContext();
        } else {
            c = null;
        }
        if (c == null) {
            throw new IllegalStateException("context not found in adapter".toString());
        }
        final int currentItemType = this.getItemViewType(position);
        if (convertView == null) {
            final int layout;
            if (currentItemType == 0) {
                layout = R.layout.layout_add_item_object;

            } else {
                layout = R.layout.layout_subject_dialog_object;
            }
            // Inflation happens only for a fresh row; a reused row already has the layout of its
            // type.
            convertView = LayoutInflater.from(c).inflate(layout, parent, false);
        }
        if (currentItemType == 0) {
            Object tag = convertView.getTag();
            AddSubjectButtonHolder addHolder;
            if (tag instanceof AddSubjectButtonHolder) {
                addHolder = (AddSubjectButtonHolder) tag;
            } else {
                addHolder = null;
            }
            // A view without a matching tag gets a new holder, which is then stored in the tag so
            // later reuse finds it.
            if (addHolder == null) {
                addHolder = new AddSubjectButtonHolder(convertView);
            }

            addHolder.callback = this.subjectListener;
            convertView.setTag(addHolder);

        } else {
            Object tag = convertView.getTag();
            SubjectViewHolder sbjHolder;

            if (tag instanceof SubjectViewHolder) {
                sbjHolder = (SubjectViewHolder) tag;
            } else {
                sbjHolder = null;
            }
            if (sbjHolder == null) {
                sbjHolder = new SubjectViewHolder(convertView);
            }

            // getItem is non-null here, because type 1 never falls on the add row.
            Subject sub = this.getItem(position);
            sbjHolder.subject = sub;

            Context holderContext = sbjHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(holderContext, "getContext(...)");

            ResourceHelper hlp = SharedUtils.getResourceHelper(holderContext);
            ItemActionBinding binding = sbjHolder.binding;
            binding.label.setText(sub != null ? sub.title : null);
            if (sub != null) {
                SubjectColor subjectColor = sub.color;
                if (subjectColor != null) {
                    // The subject's color attribute is resolved against the row's theme before it
                    // tints the icon.
                    int tint = hlp.getThemeColor(subjectColor.colorAttr);
                    binding.icon.setColorFilter(tint);
                }
            }

            View moreButton = binding.button;
            Intrinsics.checkNotNullExpressionValue(moreButton, "btnMore");

            // The More button shows only when adding is allowed.
            moreButton.setVisibility(!this.canAdd ? View.GONE : View.VISIBLE);
            sbjHolder.listener = this.subjectListener;
            convertView.setTag(sbjHolder);
        }

        Intrinsics.checkNotNull(convertView);
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
