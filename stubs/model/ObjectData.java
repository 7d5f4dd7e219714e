package model;

import proto.ProtoValue;

/** Part of the Firestore stand-in: a document's data as the data reader built it (a map value). */
public final class ObjectData {
    public final ProtoValue value;

    public ObjectData(ProtoValue value) {
        this.value = value;
    }
}
