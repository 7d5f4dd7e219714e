package vb;

import android.os.Parcel;

/**
 * Stand-in for Firebase Performance Monitoring's session under the minified name that
 * ParcelableCreator (case 6) builds from a parcel (the perf library is not served here): the
 * session id, whether gauges and events are collected in it (a byte, non-zero for yes), and when
 * it began (two longs, as bc.i_2 holds them).
 */
public final class c_2 {
    public final String sessionId;
    public final boolean collectionEnabled;
    public final bc.i_2 creationTime;

    public c_2(Parcel parcel) {
        this.sessionId = parcel.readString();
        this.collectionEnabled = parcel.readByte() != 0;
        this.creationTime = new bc.i_2(parcel.readLong(), parcel.readLong());
    }
}
