/*
 * Feeds the instructor picker list: instructors appear as rows, optionally preceded by one add row
 * at position 0, and views are reused through holder objects kept in each view's tag. While
 * showAddItem is true, positions shift by one, and getItem, getItemViewType and getView all rely
 * on that same offset. Each holder receives the adapter's listener on every bind.
 */
package ui.instructor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import hf.z_2;

import java.util.List;

import app.torlatix.models.Avatar;
import app.torlatix.models.Instructor;

import r9.InstructorRowBinding;

public final class InstructorListAdapter extends BaseAdapter {
    /**
     * Must be assigned before the list asks for rows; getCount and getItem dereference it.
     */
    public List instructors;
    /**
     * Adds the add row at position 0 and also shows each instructor row's more button.
     */
    public boolean showAddItem;
    public InstructorDialogListener listener;

    @Override
    public final Instructor getItem(int position) {
        // var is the offset: with showAddItem true, position 0 is the add row (null) and position
        // 3 maps to instructors.get(2).
        int var = this.showAddItem ? 1 : 0;
        return var != 0 && position == 0 ? null : (Instructor)this.instructors.get(position - var);
    }

    @Override
    public final int getCount() {
        return this.instructors.size() + (this.showAddItem ? 1 : 0);
    }

    @Override
    public final long getItemId(int position) {
        Instructor item = this.getItem(position);
        long id;
        if (item != null) {
            id = item.id;
        } else {
            // The add row gets the fixed id 1234, since it has no instructor to take an id from.
            id = 1234L;
        }

        return id;
    }

    @Override
    public final int getItemViewType(int position) {
        int type;
        // Type 0 is the add row and type 1 every instructor row; getView inflates and binds by
        // this type.
        if (this.showAddItem && position == 0) {
            type = 0;
        } else {
            type = 1;
        }

        return type;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context ctx = null;
        if (parent != null) {
            ctx = parent.getContext();
        }

        // A null parent leaves no context to inflate with, so getView throws
        // IllegalStateException.
        if (ctx == null) {
            throw new IllegalStateException("context not found in adapter".toString());
        } else {
            int adapterType = this.getItemViewType(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(ctx).inflate(adapterType == 0 ? R.layout.layout_add_item_object : R.layout.layout_instructor_dialog_object, parent, false);
            }

            if (adapterType == 0) {
                // A recycled view's tag is reused only when it holds the matching holder type;
                // otherwise a new holder is built on that view.
                Object tag = convertView.getTag();
                AddInstructorViewHolder cachedHolder = null;
                if (tag instanceof AddInstructorViewHolder) {
                    cachedHolder = (AddInstructorViewHolder)tag;
                }

                AddInstructorViewHolder adapterViewHolder = cachedHolder;
                if (cachedHolder == null) {
                    adapterViewHolder = new AddInstructorViewHolder(convertView);
                }

                // The listener is reassigned on every bind, so recycled holders pick up the
                // adapter's current listener.
                adapterViewHolder.listener = this.listener;
                convertView.setTag(adapterViewHolder);
            } else {
                Object tag = convertView.getTag();
                InstructorViewHolder cachedHolder = null;
                if (tag instanceof InstructorViewHolder) {
                    cachedHolder = (InstructorViewHolder)tag;
                }

                InstructorViewHolder viewHolder = cachedHolder;
                if (cachedHolder == null) {
                    viewHolder = new InstructorViewHolder(convertView);
                }

                // The null checks cover a null list entry, which binds as an unnamed row with the
                // initials icon shown and no letter.
                Instructor item = this.getItem(position);
                viewHolder.instructor = item;
                InstructorRowBinding binding = viewHolder.binding;
                MaterialLetterIcon initials = (MaterialLetterIcon) binding.imgInitials;
                String itemName;
                String letter;
                if (item != null && (itemName = item.name) != null) {
                    // letter comes from zf.p_2.E0 applied to the name, and is null when there is
                    // no name.
                    letter = zf.p_2.E0(itemName).toString();
                } else {
                    letter = null;
                }

                initials.setLetter(letter);
                ((MaterialTextView) binding.txtName).setText(item != null ? item.name : null);
                Avatar avatar = null;
                if (item != null) {
                    avatar = item.avatar;
                }

                View avatarView = (ImageView) binding.imgAvatar;
                z_2.o(avatarView, "imgAvatar");
                // The avatar image and the initials icon are always shown exclusively: one or the
                // other, never both.
                avatarView.setVisibility(avatar != null ? View.VISIBLE : View.GONE);
                View initialsView = (MaterialLetterIcon) binding.imgInitials;
                z_2.o(initialsView, "imgInitials");
                initialsView.setVisibility(avatar == null ? View.VISIBLE : View.GONE);
                // Clearing the drawable when there is no avatar keeps a recycled view from showing
                // the previous row's image.
                if (avatar == null) {
                    ((ImageView) binding.imgAvatar).setImageDrawable(null);
                } else {
                    ImageView imgAvatar = (ImageView) binding.imgAvatar;
                    z_2.o(imgAvatar, "imgAvatar");
                    Object url = avatar.image;
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(imgAvatar.getContext());
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imgAvatar.getContext());
                    builder.data(url);
                    builder.target(imgAvatar);
                    // The same fallbackRes serves as placeholder and error image.
                    int drawableResId = avatar.fallbackRes;
                    builder.placeholder(drawableResId);
                    builder.error(drawableResId);
                    // Both caches are keyed by avatar.cacheKey, so requests with equal keys can
                    // reuse a cached image regardless of the data value.
                    builder.diskCacheKey(avatar.cacheKey).memoryCacheKey(avatar.cacheKey);
                    imageLoader.enqueue(builder.build());
                }

                View btnMore = (ImageButton) binding.btnMore;
                z_2.o(btnMore, "btnMore");
                // The more button is shown only when the add row is.
                btnMore.setVisibility(!showAddItem ? View.GONE : View.VISIBLE);
                viewHolder.listener = listener;
                convertView.setTag(viewHolder);
            }

            z_2.m(convertView);
            return convertView;
        }
    }

    @Override
    public final int getViewTypeCount() {
        // Both types count, also while no add row is shown, so that type 1 stays below the count.
        return 2;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
