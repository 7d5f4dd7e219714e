package datamodel;

/** Part of the Firestore stand-in: Firestore's Blob (immutable bytes). */
public final class BinaryData {
    public final byte[] bytes;

    public BinaryData(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
