package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Firebase Auth's AuthCredential under the minified name the app's code uses (the
 * auth library is not served here): the base of EmailAuthCredential. {@code x()} names the
 * provider, {@code y()} makes a copy. A credential travels as a safe parcel; {@link #field} reads
 * one string field of it back, the way the Auth stand-in reads e-mail and password.
 */
public abstract class c_2 implements Parcelable {
    public abstract String x();

    public abstract c_2 y();

    @Override
    public int describeContents() {
        return 0;
    }

    public final String field(int wantedId) {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            int size0 = objectSize(parcel);
            int end = parcel.dataPosition() + size0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
                int start = parcel.dataPosition();
                if ((header & 0xFFFF) == wantedId) {
                    return parcel.readString();
                }
                parcel.setDataPosition(start + size);
            }
            return null;
        } finally {
            parcel.recycle();
        }
    }

    private static int objectSize(Parcel parcel) {
        int header = parcel.readInt();
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
