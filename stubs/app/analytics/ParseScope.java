package app.analytics;

import java.util.regex.Pattern;

import model.FieldPathModel;
import parsing.ParseAccumulator;
import source.DataSource;

/**
 * Part of the Firestore stand-in: the context of one value while the data reader of the merged
 * class EventBridge parses it (Firestore's UserData.ParseContext): the shared accumulator, the
 * field path (null inside arrays) and whether the value is an array element. kind is the merged
 * constructor's selector (3: a parse scope).
 */
public final class ParseScope {
    private static final Pattern RESERVED_FIELD = Pattern.compile("^__.*__$");

    public final Object accumulator;
    public final Object path;
    public final boolean inArray;
    public final int kind;

    public ParseScope(ParseAccumulator accumulator, FieldPathModel path, boolean inArray, int kind) {
        this.accumulator = accumulator;
        this.path = path;
        this.inArray = inArray;
        this.kind = kind;
    }

    /** Sets, merged sets and updates are writes; query arguments are not. */
    public boolean isWrite() {
        DataSource source = ((ParseAccumulator) accumulator).source;
        return source == DataSource.Set || source == DataSource.MergeSet || source == DataSource.Update;
    }

    public void addToFieldMask(FieldPathModel fieldPath) {
        ((ParseAccumulator) accumulator).fieldMask.add(fieldPath);
    }

    /** A field name of a write may be neither empty nor of the reserved form __name__. */
    public void validateKey(String key) {
        if (key.isEmpty()) {
            throw createError("Document fields must not be empty");
        }
        if (isWrite() && RESERVED_FIELD.matcher(key).find()) {
            throw createError("Document fields cannot begin and end with \"__\"");
        }
    }

    public IllegalArgumentException createError(String reason) {
        FieldPathModel fieldPath = (FieldPathModel) path;
        String where = fieldPath == null || fieldPath.isEmpty() ? "" : " (found in field " + fieldPath + ")";
        return new IllegalArgumentException("Invalid data. " + reason + where);
    }
}
