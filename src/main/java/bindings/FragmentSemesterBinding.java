package bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of an attachment tile (R.layout.layout_attachment_object): the card, its image
 * thumbnail (firstView) and the text shown instead of an image (secondView).
 */
public final class FragmentSemesterBinding {
    @NonNull public final MaterialCardView rootView;
    @NonNull public final View firstView;
    @NonNull public final View secondView;

    public FragmentSemesterBinding(@NonNull MaterialCardView rootView, @NonNull View firstView, @NonNull View secondView, int variant) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
