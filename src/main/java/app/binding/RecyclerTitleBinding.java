/*
 * Same fields as ConstraintRecyclerBinding but with no extra int parameter: a ConstraintLayout
 * root, a RecyclerView and a title text view, stored as given.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class RecyclerTitleBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView list;

  @NonNull public final MaterialTextView title;

  public RecyclerTitleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }
}
