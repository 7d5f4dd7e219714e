// Stand-in for the minified name d2.u_2: androidx.recyclerview.widget.DiffUtil.ItemCallback
// whose one comparison a(oldItem, newItem) answers both of DiffUtil's questions (the lists it
// serves have no separate item ids).
package d2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public abstract class u_2 extends DiffUtil.ItemCallback<Object> {

    /** Whether the two items show the same thing. */
    public abstract boolean a(Object oldItem, Object newItem);

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return a(oldItem, newItem);
    }
}
