/*
 * Holds one subject's attendance limits: an absent limit, a late limit and a flag for not counting
 * excused records, all final. Instances cross Android component boundaries through writeToParcel
 * and CREATOR. The masked constructor rebuilds an instance and fills any field not marked as seen
 * with its default. equals and hashCode both use all four fields, so equal values also hash alike.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

public final class AttendanceLimit implements Parcelable {
    public static final SerializerProvider Companion = new SerializerProvider();
    public static final Parcelable.Creator<AttendanceLimit> CREATOR = new ParcelableCreator(15);
    public final String subjectUuid;
    public final int absentLimit;
    public final int lateLimit;
    public final boolean doNotCountExcused;

    /**
     * Argument order differs from field order: the two ints come first, then subjectUuid, then the
     * flag. Swapping the two ints still compiles but mixes up the limits.
     */
    public AttendanceLimit(int absentLimit, int lateLimit, String subjectUuid, boolean doNotCountExcused) {
        String subjectUuid2 = subjectUuid;
        this.subjectUuid = subjectUuid2;
        this.absentLimit = absentLimit;
        this.lateLimit = lateLimit;
        this.doNotCountExcused = doNotCountExcused;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttendanceLimit)) {
            return false;
        }
        AttendanceLimit attendanceLimit = (AttendanceLimit) other;
        String subjectUuid = attendanceLimit.subjectUuid;
        if (!hf.z_2.g(this.subjectUuid, subjectUuid)) {
            return false;
        }
        if (this.absentLimit != attendanceLimit.absentLimit) {
            return false;
        }
        if (this.lateLimit != attendanceLimit.lateLimit) {
            return false;
        }
        return this.doNotCountExcused == attendanceLimit.doNotCountExcused;
    }

    @Override
    public final int hashCode() {
        String subjectUuid = this.subjectUuid;
        // Computes ((absentLimit + 31*h(uuid))*31 + lateLimit)*31 + b. A null uuid gives h = 0,
        // and the flag adds 1231 or 1237, as Boolean.hashCode does. For null, 10, 10, false this
        // is ((10*31 + 10)*31) + 1237 = 11157.
        return ((((this.absentLimit + ((subjectUuid == null ? 0 : subjectUuid.hashCode()) * 31)) * 31) + this.lateLimit) * 31) + (this.doNotCountExcused ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AttendanceLimit(subjectUuid=");
        sb.append(this.subjectUuid);
        sb.append(", absentLimit=");
        sb.append(this.absentLimit);
        sb.append(", lateLimit=");
        sb.append(this.lateLimit);
        sb.append(", doNotCountExcused=");
        sb.append(this.doNotCountExcused);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        // Writes uuid, absentLimit, lateLimit, then the flag as 1 or 0. Whatever reads the parcel
        // has to take the values in this same order and with these types.
        out.writeString(this.subjectUuid);
        out.writeInt(this.absentLimit);
        out.writeInt(this.lateLimit);
        out.writeInt(this.doNotCountExcused ? 1 : 0);
    }

    // Deserialization constructor: fields whose bit is not set in the mask get their defaults.
    public AttendanceLimit(int seen, String subjectUuid, int absentLimit, int lateLimit, boolean doNotCountExcused) {
        // Bit 1 is the uuid, 2 absentLimit, 4 lateLimit and 8 the flag; the defaults are null, 10,
        // 10 and false. For seen = 3 the uuid and absentLimit are kept, lateLimit becomes 10 and
        // the flag false.
        this.subjectUuid = (seen & 1) == 0 ? null : subjectUuid;
        if ((seen & 2) == 0) {
            this.absentLimit = 10;
        } else {
            this.absentLimit = absentLimit;
        }
        if ((seen & 4) == 0) {
            this.lateLimit = 10;
        } else {
            this.lateLimit = lateLimit;
        }
        if ((seen & 8) == 0) {
            this.doNotCountExcused = false;
        } else {
            this.doNotCountExcused = doNotCountExcused;
        }
    }
}
