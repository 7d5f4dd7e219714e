/*
 * Holds one avatar cell for ChoiceAdapter. The constructor finds the card, the avatar image and
 * the selection mark, and throws if any of them is missing. ChoiceAdapter.onBindViewHolder later
 * sets avatar and fills the images.
 */
package app.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;

import app.ui.listeners.MultiClickListener;
import app.torlatix.models.Avatar;
import app.layouts.ItemSemesterBinding;
import app.views.ViewFinder;

public final class AvatarViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final ChoiceAdapter adapter;
    public final ItemSemesterBinding binding;
    /**
     * Set by ChoiceAdapter.onBindViewHolder for the row's position, and null when the array entry
     * is null.
     */
    public Avatar avatar;

    public AvatarViewHolder(ChoiceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // id follows each lookup, so if one returns null the exception below names exactly that
        // missing view.
        int id = R.id.cardAvatar;
        View card = (MaterialCardView) ViewFinder.findChildViewById(itemView, R.id.cardAvatar);
        if (card != null) {
            id = R.id.imgAvatar;
            ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(itemView, R.id.imgAvatar);
            if (avatarImage != null) {
                id = R.id.imgSelected;
                ImageView selectedImage = (ImageView) ViewFinder.findChildViewById(itemView, R.id.imgSelected);
                if (selectedImage != null) {
                    // The binding maps control to the card, content to the avatar image and
                    // accessory to the selection mark, which is how ChoiceAdapter reads them.
                    binding = new ItemSemesterBinding((FrameLayout) itemView, card, avatarImage, selectedImage);
                    card.setOnClickListener(new MultiClickListener(4, this, adapter));
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
