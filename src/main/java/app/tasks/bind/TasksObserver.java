/*
 * Serves as the callback for three of TasksFragment's LiveData streams, chosen by getDefaultId.
 * Case 0 takes a new task list and case 1 a new ad; each is stored on the fragment's adapter and
 * followed by rebuildItems. Any other value fades the binding's title in or out. It reads the
 * fragment's adapter and binding at call time, so the adapter must be set before it runs.
 */
package app.tasks.bind;

import android.view.ViewPropertyAnimator;

import b6.g_2;

import hf.z_2;

import java.util.List;

import app.binding.ConstraintRecyclerBinding;

import app.torlatix.models.Task2;

public final class TasksObserver extends tf.j_2 implements sf.l_2 {
    public final int getDefaultId;

    public final TasksFragment fragment;

    public TasksObserver(TasksFragment fragment, int getDefaultId) {
        super(1);
        this.getDefaultId = getDefaultId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (getDefaultId) {
            case 0: {
                List<Task2> tasks = (List<Task2>) obj;
                TaskAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    z_2.O("adapter");
                    throw null;
                }
                z_2.m(tasks);
                // Only the changed half is replaced; rebuildItems recomputes the headers and
                // sections from both.
                adapter.tasks = tasks;
                adapter.rebuildItems();
                return unit;
            }
            case 1: {
                g_2 ad = (g_2) obj;
                TaskAdapter adapter2 = fragment.adapter;
                if (adapter2 == null) {
                    z_2.O("adapter");
                    throw null;
                }
                adapter2.ad = ad;
                adapter2.rebuildItems();
                return unit;
            }
            default: {
                Boolean visible = (Boolean) obj;
                ConstraintRecyclerBinding binding = fragment.binding;
                z_2.m(binding);
                ViewPropertyAnimator animate = binding.title.animate();
                z_2.m(visible);
                // TRUE fades the title to fully opaque and FALSE to transparent over 200 ms; the
                // view stays laid out either way.
                float fontScale = visible.booleanValue() ? 1.0f : 0.0f;
                ViewPropertyAnimator alpha = animate.alpha(fontScale);
                alpha.setDuration(200);
                alpha.start();
                return unit;
            }
        }
    }
}
