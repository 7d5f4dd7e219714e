// Stand-in for the minified name d2.l0_2: androidx.recyclerview.widget.ListAdapter, with the
// minified names that the app's adapters override (b, c, e, f) and call (g, h, i) handed on to
// ListAdapter's own methods.
package d2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class l0_2 extends ListAdapter<Object, t1_2> {

    protected l0_2(@NonNull AsyncDifferConfig config) {
        super(config);
    }

    /** getItemId. */
    public abstract long b(int position);

    /** getItemViewType. */
    public abstract int c(int position);

    /** onBindViewHolder. */
    public abstract void e(t1_2 holder, int position);

    /** onCreateViewHolder (the parent is the RecyclerView the adapter is attached to). */
    public abstract t1_2 f(RecyclerView parent, int viewType);

    /** setHasStableIds. */
    public final void g(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    /** getItem. */
    public final Object h(int position) {
        return getItem(position);
    }

    /** submitList. */
    public final void i(List list) {
        submitList(list);
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(@NonNull t1_2 holder, int position) {
        e(holder, position);
    }

    @NonNull
    @Override
    public final t1_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return f((RecyclerView) parent, viewType);
    }
}
