package datamodel;

/**
 * Part of the Firestore stand-in: a FieldValue sentinel (delete, server timestamp) that the data
 * reader turns into a mask entry or a transform; methodName() is the FieldValue method named in
 * its errors.
 */
public abstract class SentinelValue {
    public abstract String methodName();
}
