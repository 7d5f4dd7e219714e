// Readable alias of androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code
// imports (app.recycler.BaseViewHolder); it adds nothing. It extends recycler.BaseViewHolder (the
// same ViewHolder under the other readable and the minified name), so that a holder such as the ad
// row serves both the recycler.* section adapters and the d2.l0_2 list adapters.
package app.recycler;

import android.view.View;

public abstract class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
