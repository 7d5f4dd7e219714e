// Readable alias of androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code
// imports (recycler.BaseViewHolder); it adds nothing.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
