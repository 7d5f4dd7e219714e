/*
 * Holds one colour swatch cell of the choice grid. It binds the card and the selected-mark image
 * from the inflated view, and sends card clicks through a MultiClickListener that gets both this
 * holder and the adapter.
 */
package app.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.views.ViewFinder;
import app.databinding.FragmentSemesterBinding;
import app.torlatix.models.SubjectColor;
import recycler.BaseViewHolder;
import app.ui.listeners.MultiClickListener;

import com.google.android.material.card.MaterialCardView;
import com.valmevel.torlatix.R;

public final class ColorViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ChoiceAdapter adapter;
    /**
     * Public and mutable; the constructor leaves it null.
     */
    public SubjectColor item;
    public final FragmentSemesterBinding binding;

    public ColorViewHolder(
            @NonNull final ChoiceAdapter adapter,
            @NonNull final View view
    ) {
        super(view);
        this.adapter = adapter;
        // Look up the required views; the last id tried names the missing one
        int missingId = R.id.cardColor;
        final View cardColor = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardColor);
        if (cardColor != null) {
            missingId = R.id.imgSelected;
            final ImageView imgSelected = (ImageView) ViewFinder.findChildViewById(view, R.id.imgSelected);
            if (imgSelected != null) {
                // The binding and the card click listener are set up only when both views were
                // found.
                binding = new FragmentSemesterBinding((FrameLayout) view, cardColor, imgSelected, 23);
                cardColor.setOnClickListener(new MultiClickListener(5, this, adapter));
                return;
            }
        }
        // Reaching here means a lookup returned null. missingId holds the id last tried, so the
        // message names the absent view, for example cardColor when the card itself is missing.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
