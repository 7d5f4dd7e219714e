package source;

/**
 * Part of the Firestore stand-in: what the parsed data is for (Firestore's UserData.Source): a
 * set, a merged set, an update, a query argument or an element of an array argument.
 */
public enum DataSource {
    Set,
    MergeSet,
    Update,
    Argument,
    ArrayArgument
}
