package k6;

import android.os.Parcel;

/**
 * Stand-in for the safe-parcel writer of Google Play services under the minified name the app's
 * code uses (EmailAuthCredential.writeToParcel): each field is a header (id and size) followed by
 * its value; an object is a header with id 20293 whose size is filled in at the end.
 */
public final class j_2 {
    private j_2() {
    }

    /** Writes a field header with a size placeholder and returns where the field's data starts. */
    public static int Q(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field or object begun at start. */
    public static void S(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A string field; a null string is left out. */
    public static void L(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = Q(id, parcel);
        parcel.writeString(value);
        S(start, parcel);
    }

    /** A header for a field of a known small size, its value written next by the caller. */
    public static void T(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }
}
