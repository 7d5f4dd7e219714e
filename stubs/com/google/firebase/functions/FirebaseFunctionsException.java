package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Functions' error (the functions library is not served here), with the
 * error codes the app's code and the stand-in use.
 */
public class FirebaseFunctionsException extends FirebaseException {
    public enum Code {
        ALREADY_EXISTS,
        UNAVAILABLE
    }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
