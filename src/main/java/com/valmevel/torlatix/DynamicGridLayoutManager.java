package com.valmevel.torlatix;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Arranges child views of a RecyclerView in a responsive set of columns based on the specified minimum column width.
 *
 * @see GridLayoutManager
 */
public final class DynamicGridLayoutManager extends GridLayoutManager {

    /**
     * Same unit as getWidth(). It must be nonzero, or the division in onLayoutChildren throws.
     */
    public final int minColumnWidth;

    /**
     * Constructs a DynamicGridLayoutManager instance.
     *
     * @param context current context
     * @param minColumnWidth minimum column width
     * @see GridLayoutManager
     */
    public DynamicGridLayoutManager(Context context, int minColumnWidth) {
        // the span count is recalculated on every layout pass
        super(context, 1);
        this.minColumnWidth = minColumnWidth;
    }

    /**
     * The span count is width / minColumnWidth, floored and at least 1. For example, 1000 px with
     * a 300 px minimum gives 3 columns. Before measuring, the width is 0, which gives 1 column.
     */
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // calculate new span-count using the minColumnWidth & available width
        int spanCount = getWidth() / minColumnWidth;
        // make sure the span-count is always greater than 0
        if (spanCount < 1) spanCount = 1;
        // set the span-count
        setSpanCount(spanCount);
        // proceed with layout
        super.onLayoutChildren(recycler, state);
    }
}
