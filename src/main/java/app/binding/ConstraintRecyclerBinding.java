/*
 * Holds a ConstraintLayout root with its RecyclerView and title text view; the constructor only
 * stores those three views, so callers reach them without looking them up again.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ConstraintRecyclerBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView list;

  @NonNull public final MaterialTextView title;

  public ConstraintRecyclerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list,
      @NonNull MaterialTextView title,
      int variant) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }
}
