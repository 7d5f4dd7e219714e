package app.tasks.bind;

/**
 * Click target of a task row, set on the holder by the list that shows it. The row listeners cast
 * it to the app's ItemClickHandler, which completes, flags or opens the task for its host fragment.
 */
public interface TaskActionListener {
}
