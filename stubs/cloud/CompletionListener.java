package cloud;

import clouddb.DatabaseReference;

/** Part of the Realtime Database stand-in: told when a write has finished, with its error if any. */
public interface CompletionListener {
    void onComplete(Exception error, DatabaseReference reference);
}
