package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's default-instance-based parser under the minified name the app's
 * code uses: the parser a message class hands out, tied to its default instance.
 */
public class h0_2 implements p1_2 {
    public final i0_2 defaultInstance;

    public h0_2(i0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
