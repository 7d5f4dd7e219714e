/*
 * Recycler adapter listing poll answers, optionally followed by one extra footer row. All rows use
 * the same layout and OptionViewHolder. On bind, each holder receives the shared listener and its
 * answer, or null for the footer.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.SharedUtils;
import app.torlatix.models.PollAnswer;

import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;
import recycler.RecyclerViewAdapter;

import java.util.List;

public final class PollAnswerAdapter extends RecyclerViewAdapter {

  public List<PollAnswer> items;
  public ResultCallback listener;
  public boolean hasFooter;

  @Override
  public int getItemCount() {
    // For example, 3 answers with the footer shown gives 4 rows.
    return items.size() + (hasFooter ? 1 : 0);
  }

  @Override
  public long getItemId(int position) {
    if (position < items.size()) {
      // An answer's id is the hash of its first field. The footer gets the fixed id 1234.
      return SharedUtils.hashString(items.get(position).first);
    } else {
      return 1234;
    }
  }

  @Override
  public void onBindViewHolder(final BaseViewHolder holder, final int position) {
    final var optionHolder = (OptionViewHolder) holder;
    optionHolder.listener = listener;
    optionHolder.item = (position < items.size() ? items.get(position) : null);
    final var binding = optionHolder.binding;
    // Answer rows show the answer's second field. The footer shows the "other" string with an
    // ellipsis.
    binding.label.setText((optionHolder.item != null ? optionHolder.item.second
            : com.google.android.material.datepicker.i_2.t(
                    optionHolder.itemView.getContext().getString(R.string.word_other), "…")));
    // The row button is hidden for every row, answers and footer alike.
    binding.button.setVisibility(View.GONE);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(final RecyclerView parent, final int viewType) {
    final var inflater = LayoutInflater.from(parent.getContext());
    final var layout = R.layout.layout_poll_answer_object;
    final var view = inflater.inflate(layout, parent, false);
    return new OptionViewHolder(view);
  }

}
