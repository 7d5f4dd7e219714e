package parsing;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import model.FieldPathModel;
import source.DataSource;

/**
 * Part of the Firestore stand-in: what the data reader collects while it parses one write
 * (Firestore's UserData.ParseAccumulator): the source, the field mask and the field transforms.
 */
public final class ParseAccumulator {
    public final DataSource source;
    public final LinkedHashSet<FieldPathModel> fieldMask = new LinkedHashSet<>();
    public final ArrayList fieldTransforms = new ArrayList();

    public ParseAccumulator(DataSource source) {
        this.source = source;
    }
}
