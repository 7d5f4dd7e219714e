/*
 * Backs a single-choice list for one of three kinds of entry, fixed by the constructor in type:
 * avatars (0), subject colors (1) or grading systems (2). onCreateViewHolder, getItemCount and
 * onBindViewHolder each switch on type to pick the layout and holder, the row count and the
 * binding. The two Serializable fields change meaning with type: for avatars and colors, values is
 * the chosen entry and items the full list, while for grading systems values is the list and items
 * the chosen entry. Each row compares its entry with the chosen one by reference to decide whether
 * its selection mark shows.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;
import recycler.RecyclerViewAdapter;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

import app.torlatix.models.Avatar;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.SubjectColor;
import app.view.ViewUtils;
import app.core.SharedUtils;
import app.widget.AppUtilsKt;
import app.lambdas.ObserverLambda;
import app.grading.GradingListener;
import app.grading.GradingSystemViewHolder;

/** Uses {@link Serializable} for dynamic typing. */
public final class ChoiceAdapter extends RecyclerViewAdapter {

    /**
     * Typed Serializable so one field can hold either a single entry or an array, and readers cast
     * it according to type.
     */
    public final Serializable values;

    public Serializable items;
    public final int type;
    /**
     * Stored as Object and cast to GradingListener when grading rows are bound. The grading
     * constructor never sets it, so grading holders get a null listener unless something assigns
     * it later.
     */
    public Object callback;

    public ChoiceAdapter(GradingSystem selected) {
        super();
        type = 2;
        // A fixed list of twelve systems in display order, and getItemCount returns its length, so
        // type 2 always shows 12 rows.
        values = new GradingSystem[]{GradingSystem.NUMERIC_0_TO_100, GradingSystem.NUMERIC_0_TO_10, GradingSystem.NUMERIC_1_TO_6, GradingSystem.NUMERIC_6_TO_1, GradingSystem.NUMERIC_0_TO_20, GradingSystem.NUMERIC_0_TO_5, GradingSystem.NUMERIC_1_TO_5, GradingSystem.NUMERIC_0_TO_7, GradingSystem.NUMERIC_0_TO_4, GradingSystem.NUMERIC_0_TO_12, GradingSystem.NUMERIC_0_TO_15, GradingSystem.NUMERIC_0_TO_30};
        // Here items keeps the chosen system, possibly null, and each row is compared with it when
        // bound.
        items = selected;
    }

    public ChoiceAdapter(Avatar selected, ObserverLambda callback) {
        super();
        type = 0;
        values = selected;
        this.callback = callback;
        // Every avatar entry is offered, and values keeps the chosen one for the selection mark.
        items = Avatar.entries.toArray(new Avatar[0]);
    }

    public ChoiceAdapter(SubjectColor selected, ObserverLambda callback) {
        super();
        type = 1;
        values = selected;
        this.callback = callback;
        items = (SubjectColor[]) SubjectColor.entries.toArray(new SubjectColor[0]);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // viewType is ignored because each adapter has one kind of row, so the layout follows
        // type; any type other than 0 or 1 gets the grading layout.
        return switch (type) {
            case 0 -> {
                View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_avatar_object, parent, false);
                yield new AvatarViewHolder(this, itemView3);
            }
            case 1 -> {
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color_object, parent, false);
                yield new ColorViewHolder(this, itemView2);
            }
            default -> {
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grading_system_object, parent, false);
                yield new GradingSystemViewHolder(itemView2);
            }
        };
    }

    @Override
    public final int getItemCount() {
        // Avatars and colors count items, while grading systems count values, following how each
        // constructor fills the two fields.
        return switch (type) {
            case 0 -> ((Avatar[]) items).length;
            case 1 -> ((SubjectColor[]) items).length;
            default -> ((GradingSystem[]) values).length;
        };
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (type) {
            case 0 -> {
                var viewHolder = (AvatarViewHolder) holder;
                var obj = ((Avatar[]) items)[position];
                viewHolder.avatar = obj;

                var binding = viewHolder.binding;
                var selected = ((ImageView) binding.accessory);
                selected.setVisibility(obj == (Avatar) viewHolder.adapter.values ? View.VISIBLE : View.GONE);
                // A null entry clears the image, so a recycled holder does not keep the previous
                // row's picture.
                if (obj == null) {
                    ((ImageView) binding.content).setImageDrawable(null);
                }
                else {
                    var imgView = (ImageView) binding.content;
                    // The avatars are drawables of the app.
                    imgView.setImageResource(obj.image);
                }
            }
            case 1 -> {
                var viewHolder = (ColorViewHolder) holder;
                var obj = ((SubjectColor[]) items)[position];
                viewHolder.item = obj;

                var binding = viewHolder.binding;
                var selected = ((ImageView) binding.accessory);
                selected.setVisibility(obj == (SubjectColor) viewHolder.adapter.values ? View.VISIBLE : View.GONE);
                if (obj == null) {
                    ((MaterialCardView) binding.content).setCardBackgroundColor(null);
                    ((MaterialCardView) binding.content).setContentDescription(null);
                }
                else {
                    var cardView = (MaterialCardView) binding.content;
                    Context context = viewHolder.itemView.getContext();
                    // The card color is resolved through the shared color resolver from the
                    // entry's colorRes, and the entry's name then becomes the content description.
                    cardView.setCardBackgroundColor(SharedUtils.getColorResolver(context).getThemeColor(obj.colorRes));
                    ((MaterialCardView) binding.content).setContentDescription(viewHolder.itemView.getContext().getString(obj.nameRes));
                    // The tooltip reuses the description just set, so both always show the same
                    // text.
                    ViewUtils.setTooltipTextCompat(cardView, cardView.getContentDescription());
                }
            }
            default -> {
                var viewHolder = (GradingSystemViewHolder) holder;
                var obj = ((GradingSystem[]) values)[position];
                viewHolder.gradingSystem = obj;

                var binding = viewHolder.binding;
                if (obj != null) {
                    ((MaterialTextView) binding.title).setText(AppUtilsKt.getGradeRangeLabel(obj));
                    TextView textView = (MaterialTextView) binding.hint;
                    final var system = viewHolder.gradingSystem;
                    final var resources = SharedUtils.getResourceHelper();
                    // The hint follows the system's enum ordinal: ordinals 0 to 11 get the
                    // decimals hint, 12 and 13 get the modifiers hint, and any other ordinal
                    // throws.
                    final var title = switch (system.ordinal()) {
                        case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 ->
                                resources.getStringResource(R.string.hint_decimalsAllowed);
                        case 12, 13 ->
                                resources.getStringResource(R.string.hint_modifiersAllowed);
                        default -> throw new NoWhenBranchMatchedException();
                    };
                    textView.setText(title);
                }
                // Reference comparison with the chosen system in items; with items set to
                // NUMERIC_0_TO_10, only position 1 gets a visible mark.
                viewHolder.selected = ((GradingSystem[]) values)[position] == (GradingSystem) items;
                var selected = ((ImageView) binding.selectedMark);
                selected.setVisibility(viewHolder.selected ? View.VISIBLE : View.GONE);

                // Every bind hands the holder the adapter's callback as its listener.
                viewHolder.listener = (GradingListener) callback;

                var divider = ((View) binding.divider);
                // Dividers only separate rows, so the last row has none: with 12 systems,
                // positions 0 to 10 show one and position 11 hides it.
                divider.setVisibility(position != ((GradingSystem[]) values).length - 1 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
