package app.lessons;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the agenda's lesson actions use.
 */
public final class LessonUtils extends app.util.AppUtils {
    private LessonUtils() {
    }
}
