package datamodel;

/** Part of the Firestore stand-in: FieldValue.delete(). */
public final class DeleteSentinel extends SentinelValue {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
