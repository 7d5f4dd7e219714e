package repository;

import app.torlatix.models.Task2;

/**
 * The task store the list menus delete through: a task's document in the current semester
 * (users/{uid}/semesters/{semesterId}/tasks/{uuid}).
 */
public final class TaskStore extends app.util.AppUtils {
    private TaskStore() {
    }

    /**
     * Deletes the task's document and gives it back, so that undo can write the task there again;
     * null (and nothing deleted) without a user, a current semester or a stored id.
     */
    public static ea.e_2 delete(Task2 task) {
        ea.e_2 document = semesterDocument("tasks", task.uuid);
        if (document != null) {
            document.delete();
        }
        return document;
    }
}
