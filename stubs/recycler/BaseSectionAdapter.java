// Readable alias of androidx.recyclerview.widget.ListAdapter over recycler.BaseViewHolder, under the
// name the code imports (recycler.BaseSectionAdapter); it adds nothing. Its adapters create their
// holders in onCreateViewHolder(RecyclerView, int): the parent that RecyclerView passes is itself.
package recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionAdapter extends ListAdapter<Object, BaseViewHolder> {
    protected BaseSectionAdapter(@NonNull AsyncDifferConfig config) {
        super(config);
    }

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
