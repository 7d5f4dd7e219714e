package app.store;

/**
 * Stand-in for Firestore's listener registration (the firestore library is not served here):
 * removing it stops the snapshot listener.
 */
public interface Registration {
    void remove();
}
