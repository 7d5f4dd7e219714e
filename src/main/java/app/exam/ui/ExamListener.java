package app.exam.ui;

/**
 * Click target of an exam row, set on the holder by the list that shows it. The row listeners cast
 * it to the app's ItemClickHandler, which opens, edits or deletes the exam for its host fragment.
 */
public interface ExamListener {
}
