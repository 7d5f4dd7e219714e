/*
 * Applies one kind of update to a GradesFragment's grade list, picked by the index fixed at
 * construction: new grades, a new ad entry, a new sort order, a new grading system, or title
 * visibility. Each case reads fragment.adapter or fragment.binding at call time, casts the
 * incoming value to the type that case expects, and returns kotlin Unit.
 */
package app.grades;

import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdItem;
import app.binding.ConstraintRecyclerBinding;
import app.torlatix.models.GradingSystem;

import com.valmevel.torlatix.GroupLinearLayoutManager;

import java.util.List;

public final class ListUpdateHandler extends tf.j_2 implements sf.l_2 {
    /**
     * Indexes 0 to 3 select the adapter updates below, and any other value falls to the title-fade
     * branch.
     */
    public final int index;
    public final GradesFragment fragment;

    public ListUpdateHandler(GradesFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (this.index) {
            case 0: {
                List items = (List) value;
                SortableListAdapter adapter = this.fragment.adapter;

                // Cases 0 to 2 each set one adapter field and then rebuild, so the new rows
                // combine the new field with the items, ad and sort already held.
                adapter.items = items;
                adapter.rebuildGradeItems();
                return unit;
            }
            case 1: {
                AdItem it = (AdItem) value;

                SortableListAdapter adapter = this.fragment.adapter;

                adapter.headerItem = it;
                adapter.rebuildGradeItems();
                return unit;
            }
            case 2: {
                GradeSort it = (GradeSort) value;

                SortableListAdapter adapter = this.fragment.adapter;

                adapter.sortBy = it;
                adapter.rebuildGradeItems();

                ConstraintRecyclerBinding binding = this.fragment.binding;

                RecyclerView.LayoutManager layoutManager = binding.list.getLayoutManager();
                GroupLinearLayoutManager manager = layoutManager instanceof GroupLinearLayoutManager ? (GroupLinearLayoutManager) layoutManager : null;
                if (manager != null) {
                    // Subject grouping is switched on only for GradeSort.SUBJECT and off for every
                    // other sort, and a layout manager of another class is left as it is.
                    manager.subjectGrouping = it == GradeSort.SUBJECT;
                }

                return unit;
            }
            case 3: {
                GradingSystem it = (GradingSystem) value;

                SortableListAdapter adapter = this.fragment.adapter;

                adapter.extraInfo = it;
                // No rebuild is done here because the grading system only changes how grade rows
                // are drawn, so the same rows are rebound.
                adapter.notifyDataSetChanged();

                return unit;
            }
            default: {
                Boolean visible = (Boolean) value;

                ConstraintRecyclerBinding binding = this.fragment.binding;
                ViewPropertyAnimator animator = binding.title.animate();
                // The value must be a non-null Boolean: true fades the title to opaque and false
                // to transparent, over 200 ms.
                animator.alpha(visible.booleanValue() ? 1.0F : 0.0F)
                        .setDuration(200L).start();
                return unit;
            }
        }
    }
}
