package transform;

import model.FieldPathModel;

/** Part of the Firestore stand-in: a transform of one field of a write (the field and its operation). */
public final class FieldTransform {
    public final FieldPathModel fieldPath;
    public final TimestampOperation operation;

    public FieldTransform(FieldPathModel fieldPath, TimestampOperation operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
