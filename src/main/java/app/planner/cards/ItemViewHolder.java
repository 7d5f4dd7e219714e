/*
 * Binds an agenda card's action row and gives each button an ActionClickListener: 0 for the left
 * button and 1 for the right. Those listeners read the public presenter and status fields at click
 * time.
 */
package app.planner.cards;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import app.ui.ActionsBinding;
import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
	public AgendaActions presenter;
	public Object item;
	public ItemStatus status;

	public final ActionsBinding binding;

	public ItemViewHolder(View view) {
		super(view);

		this.binding = ActionsBinding.bind(view);

		((MaterialTextView) binding.actionLeft)
				.setOnClickListener(new ActionClickListener(this, 0));
		((MaterialTextView) binding.actionRight)
				.setOnClickListener(new ActionClickListener(this, 1));
	}
}
