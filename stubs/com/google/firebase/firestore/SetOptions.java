package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's SetOptions (the firestore library is not served here): whether a set
 * replaces the document or merges into it. The app names its constants through ea.b0_2 and
 * cloud.WriteOptions.
 */
public class SetOptions {
    public final boolean merge;

    protected SetOptions(boolean merge) {
        this.merge = merge;
    }
}
