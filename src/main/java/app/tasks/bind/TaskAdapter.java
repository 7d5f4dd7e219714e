/*
 * Turns an optional ad and the task list into one sectioned list for a RecyclerView. rebuildItems
 * builds the entries and passes them to i; b and c derive a stable id and a row type from each
 * entry; f inflates the matching row; e binds it. The row type is the TaskRowType ordinal, so c
 * and f must agree on the enum's order. Callers set tasks before calling rebuildItems, and set
 * listener and searchQuery before rows bind.
 */
package app.tasks.bind;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b6.g_2;

import app.calendar.NativeAdViewHolder;

import com.valmevel.torlatix.R;

import androidx.recyclerview.widget.AsyncDifferConfig;
import d2.l0_2;
import d2.t1_2;

import hf.z_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.torlatix.models.Task2;

import app.ui.CourseLabelViewHolder;
import app.ui.HeaderItem;

public final class TaskAdapter extends l0_2 {

    public List<Task2> tasks;

    public g_2 ad;

    public TaskActionListener listener;

    public String searchQuery;

    public TaskAdapter(AsyncDifferConfig diffCallback) {
        super(diffCallback);
    }

    /**
     * Header rows use their own headerId, the ad row a fixed constant so a replaced ad object
     * keeps the same row id, and tasks their idHash; any other entry gets NO_ID.
     */
    @Override
    public final long b(int position) {
        Object item = h(position);
        return item instanceof HeaderItem header ? header.headerId
                : item instanceof g_2 ? 4321L
                : item instanceof Task2 task ? task.idHash
                : RecyclerView.NO_ID;
    }

    @Override
    public final int c(int position) {
        Object item = h(position);
        return item instanceof HeaderItem ? TaskRowType.HEADER.ordinal()
                : item instanceof g_2 ? TaskRowType.AD.ordinal()
                : item instanceof Task2 ? TaskRowType.TASK.ordinal() : 0;
    }

    /**
     * Each cast matches the view holder that f built for the type c gave this entry. Task rows get
     * the date flag, the current query and the listener first, because bind reads them.
     */
    @Override
    public final void e(t1_2 baseViewHolder, int position) {
        Object item = h(position);

        if (item instanceof HeaderItem header) {
            ((CourseLabelViewHolder) baseViewHolder).bind(header);
        } else if (item instanceof g_2 ad) {
            ((NativeAdViewHolder) baseViewHolder).bindNativeAd(ad);
        } else if (item instanceof Task2 task) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) baseViewHolder;
            taskViewHolder.showDate = true;
            taskViewHolder.searchQuery = searchQuery;
            taskViewHolder.listener = this.listener;
            taskViewHolder.bind(task);
        }

    }

    @Override
    public final t1_2 f(RecyclerView parent, int viewType) {
        z_2.p(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // An entry c does not recognise gets type 0, which maps back to whichever entry has
        // ordinal 0.
        TaskRowType type = TaskRowType.getEntries().get(viewType);

        View view;
        switch (type) {
            case HEADER -> view = inflater.inflate(R.layout.layout_header_object, parent, false);
            case AD -> view = inflater.inflate(R.layout.layout_ad_object, parent, false);
            case TASK -> view = inflater.inflate(R.layout.layout_task_object, parent, false);
            default -> throw new NoWhenBranchMatchedException();
        }

        return switch (type) {
            case HEADER -> {
                z_2.m(view);
                yield new CourseLabelViewHolder(view);
            }
            case AD -> {
                z_2.m(view);
                yield new NativeAdViewHolder(view);
            }
            case TASK -> {
                z_2.m(view);
                yield new TaskViewHolder(view);
            }
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    /**
     * With an ad and two tasks the list is AD_HEADER, ad, TASKS_HEADER, task1, task2. A section
     * and its header are both left out when empty, so with neither an ad nor tasks the list is
     * empty.
     */
    public final void rebuildItems() {
        List<Object> items = new ArrayList<>();

        if (this.ad != null) {
            items.add(HeaderItem.AD_HEADER);
            g_2 ad = this.ad;
            z_2.m(ad);
            items.add(ad);
        }

        if (!tasks.isEmpty()) {
            items.add(HeaderItem.TASKS_HEADER);
            items.addAll(tasks);
        }

        i(items);
    }

}
