package app.instructors;

import app.databinding.ListBinding;
import app.grades.SortableListAdapter;

import ads.AdItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of InstructorsFragment's sources, chosen by kind: 0 the instructors, 1 the ad, 2 the
 * sort order (each rebuilds the list), any other value the empty-state flag, which fades the
 * empty-state text in or out.
 */
public final class InstructorsObserver extends Lambda implements Function1 {
    public final InstructorsFragment fragment;
    public final int kind;

    public InstructorsObserver(InstructorsFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SortableListAdapter adapter = fragment.adapter;
        switch (kind) {
            case 0:
                adapter.items = (List) value;
                adapter.rebuildInstructorItems();
                break;
            case 1:
                adapter.headerItem = (AdItem) value;
                adapter.rebuildInstructorItems();
                break;
            case 2:
                adapter.sortBy = (InstructorSort) value;
                adapter.rebuildInstructorItems();
                break;
            default: {
                ListBinding binding = fragment.binding;
                if (binding != null) {
                    boolean empty = Boolean.TRUE.equals(value);
                    binding.emptyText.animate().alpha(empty ? 1.0f : 0.0f).setDuration(200L).start();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
