package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's raw message info under the minified name the app's code uses: a
 * message's default instance, schema string and field names.
 */
public final class t1_2 {
    public final i0_2 defaultInstance;
    public final String info;
    public final Object[] objects;

    public t1_2(i0_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
