package data;

import app.tasks.SemesterTasks;
import app.torlatix.models.Semester;

import callbacks.TaskCallback;

/** Store work that the dialogs start and follow through a TaskCallback. */
public final class DataUtils {
    private DataUtils() {
    }

    /**
     * Makes semester the user's current one in the store (SemesterTasks.setCurrent); callback
     * gets the store's error, or null once the semesters are written.
     */
    public static void fetchSemesters(Semester semester, TaskCallback callback) {
        SemesterTasks.setCurrent(semester, callback, callback);
    }
}
