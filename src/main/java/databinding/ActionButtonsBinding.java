package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a subject row of the subject list (R.layout.layout_subject_object), looked up by its
 * SubjectViewHolder: the More button, the colour icon, the next class and the name (title). The
 * last constructor argument names the layout it was built for and is not kept.
 */
public final class ActionButtonsBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final ImageButton btnMore;
    @NonNull public final ImageView icon;
    @NonNull public final MaterialTextView nextEvent;
    @NonNull public final MaterialTextView title;

    public ActionButtonsBinding(@NonNull MaterialCardView root, @NonNull View btnMore, @NonNull ImageView icon,
            @NonNull MaterialTextView nextEvent, @NonNull MaterialTextView title, int layout) {
        this.root = root;
        this.btnMore = (ImageButton) btnMore;
        this.icon = icon;
        this.nextEvent = nextEvent;
        this.title = title;
    }
}
