// Readable alias of androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code
// imports (recycler.BaseViewHolder); it adds nothing. It extends d2.t1_2 (the same ViewHolder under
// its minified name) so that its holders also serve the d2.l0_2 list adapters.
package recycler;

import android.view.View;

public abstract class BaseViewHolder extends d2.t1_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
