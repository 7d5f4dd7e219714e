package app.assignments;

/**
 * Click target of an assignment row, set on the holder by the list that shows it. The row
 * listeners cast it to the app's ItemClickHandler and read its host fragment from there.
 */
public interface ListEntry {
}
