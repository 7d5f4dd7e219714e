package datamodel;

/** Part of the Firestore stand-in: FieldValue.serverTimestamp(). */
public final class TimestampSentinel extends SentinelValue {
    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}
