package yb;

import android.os.Parcel;

/**
 * Stand-in for Firebase Performance Monitoring's trace counter under the minified name that
 * ParcelableCreator (case 9) builds from a parcel (the perf library is not served here): its name,
 * then its count.
 */
public final class a_2 {
    public final String name;
    public final long count;

    public a_2(Parcel parcel) {
        this.name = parcel.readString();
        this.count = parcel.readLong();
    }
}
