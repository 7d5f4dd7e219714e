package cloud;

import com.google.firebase.firestore.SetOptions;

/**
 * Part of the in-memory Firestore stand-in: SetOptions under the readable alias part of the app's
 * code uses; MERGE merges the written fields into the document.
 */
public final class WriteOptions extends SetOptions {
    public static final WriteOptions MERGE = new WriteOptions();

    private WriteOptions() {
        super(true);
    }
}
