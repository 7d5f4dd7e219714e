package com.google.protobuf;

/** Stand-in for protobuf-lite's Parser type under the minified name the app's code uses. */
public interface p1_2 {
}
