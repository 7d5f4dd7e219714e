package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a list screen's layout (R.layout.fragment_instructors): the root, the list and the
 * empty-state text. The last constructor argument names the layout it was built for and is not
 * kept.
 */
public final class ListBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final MaterialTextView emptyText;

    public ListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView emptyText, int layout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
