/*
 * A single function object whose kind picks which fragment update it runs when an observed value
 * arrives. invoke casts the value and routes kinds 0 and 1 to onItemsChanged, and kind 4 and any
 * kind above 5 to onFlagChanged. It handles the pinned item, the date and the sort key inline.
 * Every path reads fragment.adapter at call time, so the fragment must have built its adapter
 * before any value is delivered.
 */
package ui.subjects;

import android.view.ViewPropertyAnimator;

import app.binding.ConstraintRecyclerBinding;

import attendance.ScheduleListAdapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import kotlin.Unit;

import hf.z_2;

import java.time.LocalDate;

import java.util.List;

import sf.l_2;

import tf.j_2;

public final class SubjectsCallback extends j_2 implements l_2 {
	public final int kind;
	public final SubjectsFragment fragment;

	public SubjectsCallback(SubjectsFragment fragment, int kind) {
		super(1);
		this.kind = kind;
		this.fragment = fragment;
	}

	// Item update handlers
	public final void onItemsChanged(List items) {
		// Kind 0 replaces the adapter's items list, while every other kind stores the list in card
		// instead. Either way buildSortedItems runs afterwards, so the shown order reflects the
		// new data.
		switch (kind) {
			case 0 -> {
				ScheduleListAdapter adapter = fragment.adapter;
				if (adapter == null) {
					z_2.O("adapter");
					throw null;
				}
				z_2.m(items);
				adapter.items = items;
				adapter.buildSortedItems();
			}
			default -> {
				ScheduleListAdapter adapter = fragment.adapter;
				if (adapter == null) {
					z_2.O("adapter");
					throw null;
				}
				z_2.m(items);
				adapter.card = items;
				adapter.buildSortedItems();
				// The events change no subject, so the rows are bound again for their next class.
				adapter.notifyDataSetChanged();
			}
		}
	}

	// Refresh / flag handlers
	public final void onFlagChanged(Boolean flag) {
		// Kind 4 only redraws the rows. Every other kind fades binding.title over 200 ms, to fully
		// visible when the flag is true or fully transparent when it is false.
		switch (kind) {
			case 4 -> {
				Adapter adapter = fragment.adapter;
				if (adapter == null) {
					z_2.O("adapter");
					throw null;
				}
				adapter.notifyDataSetChanged();
			}
			default -> {
				ConstraintRecyclerBinding binding = fragment.binding;
				z_2.m(binding);
				ViewPropertyAnimator animator = binding.title.animate();
				z_2.m(flag);
				animator.alpha(flag.booleanValue() ? 1.0f : 0.0f)
						.setDuration(200L)
						.start();
			}
		}
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
		switch (kind) {
			case 0 -> {
				onItemsChanged((List) obj);
				return unit;
			}
			case 1 -> {
				onItemsChanged((List) obj);
				return unit;
			}
			case 2 -> {
				b6.g_2 pinned = (b6.g_2) obj;
				ScheduleListAdapter adapter = fragment.adapter;
				if (adapter == null) {
					z_2.O("adapter");
					throw null;
				}
				adapter.pinnedItem = pinned;
				adapter.buildSortedItems();
				return unit;
			}
			case 3 -> {
				// The date value itself is unused; its arrival only redraws every row.
				LocalDate date = (LocalDate) obj;
				Adapter adapter = fragment.adapter;
				if (adapter == null) {
					z_2.O("adapter");
					throw null;
				}
				adapter.notifyDataSetChanged();
				return unit;
			}
			case 4 -> {
				onFlagChanged((Boolean) obj);
				return unit;
			}
			case 5 -> {
				SubjectSort sortKey = (SubjectSort) obj;
				ScheduleListAdapter adapter = fragment.adapter;
				if (adapter == null) {
					z_2.O("adapter");
					throw null;
				}
				z_2.m(sortKey);
				// The new key takes effect in buildSortedItems, so the list is re-sorted with no
				// other call.
				adapter.sortKey = sortKey;
				adapter.buildSortedItems();
				return unit;
			}
			default -> {
				onFlagChanged((Boolean) obj);
				return unit;
			}
		}
	}
}
