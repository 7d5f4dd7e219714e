package features;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the premium screen's feature list (the include @id/features of
 * R.layout.activity_purchase): the grid of features, the picture above them (image) and the
 * multiple-notifications feature, whose text names a number (text).
 */
public final class FeaturesBinding {
    @NonNull public final NestedScrollView root;
    @NonNull public final GridLayout container;
    @NonNull public final ImageView image;
    @NonNull public final MaterialTextView text;

    public FeaturesBinding(@NonNull NestedScrollView root, @NonNull GridLayout container,
            @NonNull ImageView image, @NonNull MaterialTextView text) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.text = text;
    }
}
