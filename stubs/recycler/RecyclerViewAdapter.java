// Readable alias of androidx.recyclerview.widget.RecyclerView.Adapter over recycler.BaseViewHolder,
// under the name the code imports (recycler.RecyclerViewAdapter). Its adapters create their holders
// in onCreateViewHolder(RecyclerView, int): the parent that RecyclerView passes is itself.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
