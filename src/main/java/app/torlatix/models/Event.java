/*
 * Holds a dated event with start and end times, a status, a CourseClass and a hash of its uuid.
 * The full constructor checks each argument through hf.z_2.p and hashes the uuid. The bitmask
 * constructor rebuilds an event from decoded fields, and withSelf copies an event onto another
 * CourseClass. Equality, hashing, text and parcel output all leave out uuidHash.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.SharedUtils;
import java.time.LocalDate;
import java.time.LocalTime;
import auth.credential.ParcelableCreator;

public final class Event implements Parcelable {
    public static final EventSerializerCompanion Companion = new EventSerializerCompanion();
    public static final Creator<Event> CREATOR = new ParcelableCreator(17);
    /**
     * Only element 4, status, has a serializer listed here; the other slots are null.
     */
    public static final kg.b_2[] childSerializers = new kg.b_2[]{null, null, null, null, EventStatus.Companion.serializer(), null, null};

    public final String uuid;

    public final LocalDate date;

    public final LocalTime startTime;

    public final LocalTime endTime;

    public final EventStatus status;

    public final CourseClass self;

    public final long uuidHash;

    /**
     * All six arguments go through hf.z_2.p before any field is set, and uuidHash is derived from
     * uuid rather than passed in.
     */
    public Event(String uuid, LocalDate date, LocalTime startTime, LocalTime endTime, EventStatus status, CourseClass self) {
        hf.z_2.p(uuid, "uuid");
        hf.z_2.p(date, "date");
        hf.z_2.p(startTime, "startTime");
        hf.z_2.p(endTime, "endTime");
        hf.z_2.p(status, "status");
        hf.z_2.p(self, "self");
        this.uuid = uuid;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.self = self;
        this.uuidHash = SharedUtils.hashString(uuid);
    }

    /**
     * Bits of seen: 1 uuid, 2 date, 4 startTime, 8 endTime, 16 status, 32 self, 64 uuidHash.
     */
    public Event(int seen, String uuid, LocalDate date, LocalTime startTime, LocalTime endTime, EventStatus status, CourseClass self, long uuidHash) {
        // Properties missing from the serialized form fall back to their defaults
        if((seen & 1) == 0) this.uuid = "";
        else this.uuid = uuid;

        if((seen & 2) == 0) {
            // A missing date or time takes the clock value at decode time, so decoding the same
            // input twice can give unequal events.
            LocalDate now = LocalDate.now();
            hf.z_2.o(now, "now(...)");
            this.date = now;
        } else this.date = date;

        if((seen & 4) == 0) {
            LocalTime now2 = LocalTime.now();
            hf.z_2.o(now2, "now(...)");
            this.startTime = now2;
        } else this.startTime = startTime;

        if((seen & 8) == 0) {
            LocalTime now3 = LocalTime.now();
            hf.z_2.o(now3, "now(...)");
            this.endTime = now3;
        } else this.endTime = endTime;

        if((seen & 16) == 0) this.status = EventStatus.NONE;
        else this.status = status;

        // A missing self is a fresh CourseClass built with its no-argument constructor.
        if((seen & 32) == 0) this.self = new CourseClass();
        else this.self = self;

        // Hashed from the uuid after its default is applied, so when both uuid and hash are
        // missing the hash comes from the fallback uuid.
        if((seen & 64) == 0) this.uuidHash = SharedUtils.hashString(this.uuid);
        else this.uuidHash = uuidHash;
    }

    /**
     * Copies every field except self, which comes from the argument; uuidHash is recomputed by the
     * full constructor from the copied uuid.
     */
    public static Event withSelf(Event source, CourseClass self) {
        String uuid = source.uuid;
        LocalDate date = source.date;
        LocalTime start = source.startTime;
        LocalTime end = source.endTime;
        EventStatus status = source.status;
        hf.z_2.p(uuid, "uuid");
        hf.z_2.p(date, "date");
        hf.z_2.p(start, "startTime");
        hf.z_2.p(end, "endTime");
        hf.z_2.p(status, "status");
        hf.z_2.p(self, "self");
        Event event = new Event(uuid, date, start, end, status, self);
        return event;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Event)) return false;
        Event other = (Event) o;
        if(!hf.z_2.g(uuid, other.uuid)) return false;
        if(!hf.z_2.g(date, other.date)) return false;
        if(!hf.z_2.g(startTime, other.startTime)) return false;
        if(!hf.z_2.g(endTime, other.endTime)) return false;
        // status is an enum, so reference comparison is enough.
        if(status != other.status) return false;
        if(!hf.z_2.g(self, other.self)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over uuid, date, startTime, endTime, status and self, the same
        // fields equals compares.
        return self.hashCode() + ((status.hashCode() + ((endTime.hashCode() + ((startTime.hashCode() + ((date.hashCode() + (uuid.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Event(uuid=");
        sb.append(uuid);
        sb.append(", date=");
        sb.append(date);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(", status=");
        sb.append(status);
        sb.append(", self=");
        sb.append(self);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Dates and times go out as Serializable objects, status as its constant name, and self inline
     * through its own writeToParcel after the other fields.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        out.writeString(uuid);
        out.writeSerializable(date);
        out.writeSerializable(startTime);
        out.writeSerializable(endTime);
        out.writeString(status.name());
        self.writeToParcel(out, flags);
    }
}
