package com.google.firebase.abt;

/** Stand-in for Firebase A/B Testing's error (the abt library is not served here). */
public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
