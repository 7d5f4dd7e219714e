// Stand-in for the minified name d2.t1_2: androidx.recyclerview.widget.RecyclerView.ViewHolder.
package d2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class t1_2 extends RecyclerView.ViewHolder {

    protected t1_2(@NonNull View itemView) {
        super(itemView);
    }
}
