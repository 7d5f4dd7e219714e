/*
 * Narrows a task list first by an optional completion flag and then by optional search text, and
 * returns what B0 gives for the remaining tasks with a GradeComparator(2).
 */
package app.tasks.bind;

import hf.z_2;

import java.util.ArrayList;
import java.util.List;

import app.grades.ui.GradeComparator;

import app.torlatix.models.Task2;

public final class TaskFilter extends tf.j_2 implements sf.q_2 {
    public static final TaskFilter INSTANCE = new TaskFilter(3);

    public TaskFilter(int i) { super(i); }

    @Override
    public final Object e(Object tasksToShow, Object getGPA, Object getCourseLabel) {
        List<Task2> list = (List<Task2>) tasksToShow;
        Boolean isCompleted2 = (Boolean) getGPA;
        String searchQuery = (String) getCourseLabel;

        z_2.m(list);
        // A null flag keeps every task; otherwise a task stays only where z_2.g holds for its
        // isCompleted and the flag.
        if (isCompleted2 != null) {
            List<Task2> list1 = new ArrayList<>();
            for (Task2 task : list) {
                if (z_2.g(task.isCompleted, isCompleted2)) {
                    list1.add(task);
                }
            }
            list = list1;
        }
        if (searchQuery != null && !zf.p_2.l0(searchQuery)) {
            List<Task2> list1 = new ArrayList<>();
            for (Task2 task : list) {
                // A task matches when Z accepts either its title or its details against the query.
                if (zf.p_2.Z(task.title, searchQuery, true) || zf.p_2.Z(task.details, searchQuery, true)) {
                    list1.add(task);
                }
            }
            list = list1;
        }
        return hf.m_2.B0(list, new GradeComparator(2));
    }
}
