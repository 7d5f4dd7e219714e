/*
 * Holds one exam entry (uuid, title, subject, date, start and end time, location and creation
 * time) plus a hash of the uuid kept alongside. Instances come from four routes: the checked
 * primary constructor, a mask constructor that fills defaults for fields missing from serialized
 * input, a constructor that parses a stored document map, and copy, which rebuilds through the
 * primary constructor. Parcel writing, equals, hashCode and toString all cover the eight data
 * fields but leave out the uuid hash, which each construction path recomputes or restores.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.i_2;
import auth.credential.ParcelableCreator;
import hf.Intrinsics;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import app.core.SharedUtils;
import app.util.AppUtils;
import com.google.firebase.Timestamp;

import java.util.Map;

public final class Exam implements Parcelable {
    public static final ExamCompanion Companion = new ExamCompanion();

    /**
     * May be null; no constructor checks it, and a null uuid adds 0 to hashCode.
     */
    public final String uuid;

    public final String title;

    public final Subject subject;

    public final LocalDate date;

    public final LocalTime startTime;

    public final LocalTime endTime;

    public final String location;

    public final LocalDateTime createdAt;

    /**
     * Derived from uuid by SharedUtils.hashString in the primary and map constructors. The mask
     * constructor takes it from input or recomputes it. It is not written to a parcel.
     */
    public final long uuidHashCode;

    public static final Parcelable.Creator<Exam> CREATOR = new ParcelableCreator(18);

    /**
     * Every argument except uuid must be non-null; a failing check stops the call before any field
     * is set.
     */
    public Exam(String uuid, String title, Subject subject, LocalDate date, LocalTime startTime, LocalTime endTime, String location, LocalDateTime createdAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");

        this.uuid = uuid;
        this.title = title;
        this.subject = subject;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.location = location;
        this.createdAt = createdAt;
        // Computed once at construction from the uuid, which may be null.
        this.uuidHashCode = SharedUtils.hashString(uuid);
    }

    // Used by the serializer; each bit of mask marks a field that was present in the input.
    public Exam(int mask, String uuid, String title, Subject subject, LocalDate date, LocalTime startTime, LocalTime endTime, String location, LocalDateTime createdAt, long uuidHashCode) {
        // Bits 1, 2, 4, 8, 16, 32, 64, 128 and 256 map to uuid, title, subject, date, startTime,
        // endTime, location, createdAt and uuidHashCode, in that order. A clear bit drops the
        // passed value and uses the default instead.
        if ((mask & 1) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
        // Missing title and location become empty strings, and a missing subject becomes a new
        // Subject().
        if ((mask & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.subject = new Subject();
        } else {
            this.subject = subject;
        }
        if ((mask & 8) == 0) {
            // Missing time fields default to the clock at decode time, so decoding the same input
            // twice can give different dates and times. Example: mask 3 keeps uuid and title, and
            // sets date to today and both times to now.
            LocalDate today = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(today, "now(...)");
            this.date = today;
        } else {
            this.date = date;
        }
        if ((mask & 16) == 0) {
            LocalTime currentStart = LocalTime.now();
            Intrinsics.checkNotNullExpressionValue(currentStart, "now(...)");
            this.startTime = currentStart;
        } else {
            this.startTime = startTime;
        }
        if ((mask & 32) == 0) {
            LocalTime currentEnd = LocalTime.now();
            Intrinsics.checkNotNullExpressionValue(currentEnd, "now(...)");
            this.endTime = currentEnd;
        } else {
            this.endTime = endTime;
        }
        if ((mask & 64) == 0) {
            this.location = "";
        } else {
            this.location = location;
        }
        if ((mask & 128) == 0) {
            LocalDateTime currentDateTime = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(currentDateTime, "now(...)");
            this.createdAt = currentDateTime;
        } else {
            this.createdAt = createdAt;
        }
        if ((mask & 256) == 0) {
            // Reads this.uuid, already set above, so a missing hash is rebuilt from the final
            // uuid. This step has to stay after the uuid assignment.
            this.uuidHashCode = SharedUtils.hashString(this.uuid);
        } else {
            this.uuidHashCode = uuidHashCode;
        }
    }

    // Builds an exam from a stored document map; a non-null uuid replaces the map's "id".
    public Exam(Map map, String uuid) {
        // Without a uuid argument, the map's "id" is kept only if it is a String. Any other type,
        // a Timestamp included, leaves the id null.
        String id;
        if (uuid == null) {
            Object rawId = map.get("id");
            Object plainId;
            if (rawId != null && rawId instanceof Timestamp) {
                // String is never assignable from the time classes, so only the last branch runs
                // for String fields. String is final, so a Timestamp never passes the instanceof
                // String test and gives null.
                if (String.class.isAssignableFrom(LocalDate.class)) {
                    id = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawId);
                } else if (String.class.isAssignableFrom(LocalTime.class)) {
                    id = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawId);
                } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                    id = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawId);
                } else {
                    plainId = map.get("id");
                    id = (String) (!(plainId instanceof String) ? null : plainId);
                }
            } else {
                plainId = map.get("id");
                id = (String) (!(plainId instanceof String) ? null : plainId);
            }
        } else {
            id = uuid;
        }

        // title and location follow the same rule as id: only a String value is kept. Anything
        // else, including null or a Timestamp, becomes an empty string.
        Object rawTitle = map.get("title");
        String parsedTitle;
        Object plainTitle;
        if (rawTitle != null && rawTitle instanceof Timestamp) {
            if (String.class.isAssignableFrom(LocalDate.class)) {
                parsedTitle = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawTitle);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
                parsedTitle = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawTitle);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                parsedTitle = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawTitle);
            } else {
                plainTitle = map.get("title");
                parsedTitle = (String) (!(plainTitle instanceof String) ? null : plainTitle);
            }
        } else {
            plainTitle = map.get("title");
            parsedTitle = (String) (!(plainTitle instanceof String) ? null : plainTitle);
        }
        String title = parsedTitle == null ? "" : parsedTitle;

        // The nested "course" map is fetched by AppUtils.getMap and handed to the Subject map
        // constructor with a null second argument.
        Map courseMap = AppUtils.getMap("course", map);
        Subject subject = new Subject(courseMap, null);

        Object rawDate = map.get("date");
        LocalDate parsedDate;
        Object plainDate;
        if (rawDate != null && rawDate instanceof Timestamp) {
            // For LocalDate this test is always true, so a Timestamp date always goes through
            // toLocalDate2. Any other value counts only if it is already a LocalDate.
            if (LocalDate.class.isAssignableFrom(LocalDate.class)) {
                parsedDate = AppUtils.toLocalDate2((Timestamp) rawDate);
            } else if (LocalDate.class.isAssignableFrom(LocalTime.class)) {
                parsedDate = (LocalDate) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawDate);
            } else if (LocalDate.class.isAssignableFrom(LocalDateTime.class)) {
                parsedDate = (LocalDate) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawDate);
            } else {
                plainDate = map.get("date");
                parsedDate = (LocalDate) (!(plainDate instanceof LocalDate) ? null : plainDate);
            }
        } else {
            plainDate = map.get("date");
            parsedDate = (LocalDate) (!(plainDate instanceof LocalDate) ? null : plainDate);
        }
        // A date that is neither a Timestamp nor a LocalDate leaves parsedDate null before it
        // reaches AppUtils.orToday.
        LocalDate orToday = AppUtils.orToday(parsedDate);

        Object rawStart = map.get("startTime");
        LocalTime parsedStart;
        Object plainStart;
        // For LocalTime the second test is the true one, so a Timestamp start goes through
        // toLocalTimeTruncated. Otherwise only a LocalTime value is kept, and null goes to
        // AppUtils.orNowTime. The end time below follows the same path.
        if (rawStart != null && rawStart instanceof Timestamp) {
            if (LocalTime.class.isAssignableFrom(LocalDate.class)) {
                parsedStart = (LocalTime) (Object) AppUtils.toLocalDate2((Timestamp) rawStart);
            } else if (LocalTime.class.isAssignableFrom(LocalTime.class)) {
                parsedStart = AppUtils.toLocalTimeTruncated((Timestamp) rawStart);
            } else if (LocalTime.class.isAssignableFrom(LocalDateTime.class)) {
                parsedStart = (LocalTime) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawStart);
            } else {
                plainStart = map.get("startTime");
                parsedStart = (LocalTime) (!(plainStart instanceof LocalTime) ? null : plainStart);
            }
        } else {
            plainStart = map.get("startTime");
            parsedStart = (LocalTime) (!(plainStart instanceof LocalTime) ? null : plainStart);
        }
        LocalTime orNow = AppUtils.orNowTime(parsedStart);

        Object rawEnd = map.get("endTime");
        LocalTime parsedEnd;
        Object plainEnd;
        if (rawEnd != null && rawEnd instanceof Timestamp) {
            if (LocalTime.class.isAssignableFrom(LocalDate.class)) {
                parsedEnd = (LocalTime) (Object) AppUtils.toLocalDate2((Timestamp) rawEnd);
            } else if (LocalTime.class.isAssignableFrom(LocalTime.class)) {
                parsedEnd = AppUtils.toLocalTimeTruncated((Timestamp) rawEnd);
            } else if (LocalTime.class.isAssignableFrom(LocalDateTime.class)) {
                parsedEnd = (LocalTime) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawEnd);
            } else {
                plainEnd = map.get("endTime");
                parsedEnd = (LocalTime) (!(plainEnd instanceof LocalTime) ? null : plainEnd);
            }
        } else {
            plainEnd = map.get("endTime");
            parsedEnd = (LocalTime) (!(plainEnd instanceof LocalTime) ? null : plainEnd);
        }
        LocalTime orNow2 = AppUtils.orNowTime(parsedEnd);

        Object rawLocation = map.get("location");
        String parsedLocation;
        Object plainLocation;
        if (rawLocation != null && rawLocation instanceof Timestamp) {
            if (String.class.isAssignableFrom(LocalDate.class)) {
                parsedLocation = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawLocation);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
                parsedLocation = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawLocation);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                parsedLocation = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawLocation);
            } else {
                plainLocation = map.get("location");
                parsedLocation = (String) (!(plainLocation instanceof String) ? null : plainLocation);
            }
        } else {
            plainLocation = map.get("location");
            parsedLocation = (String) (!(plainLocation instanceof String) ? null : plainLocation);
        }
        String location = parsedLocation == null ? "" : parsedLocation;

        Object rawCreatedAt = map.get("createdAt");
        LocalDateTime parsedCreatedAt;
        Object plainCreatedAt;
        // Here the third test is the one that holds, so a Timestamp creation time is converted by
        // toLocalDateTimeTruncated.
        if (rawCreatedAt != null && rawCreatedAt instanceof Timestamp) {
            if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
                parsedCreatedAt = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) rawCreatedAt);
            } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
                parsedCreatedAt = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawCreatedAt);
            } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
                parsedCreatedAt = AppUtils.toLocalDateTimeTruncated((Timestamp) rawCreatedAt);
            } else {
                plainCreatedAt = map.get("createdAt");
                parsedCreatedAt = (LocalDateTime) (plainCreatedAt instanceof LocalDateTime ? plainCreatedAt : null);
            }
        } else {
            plainCreatedAt = map.get("createdAt");
            parsedCreatedAt = (LocalDateTime) (plainCreatedAt instanceof LocalDateTime ? plainCreatedAt : null);
        }
        LocalDateTime orNowDateTime = AppUtils.orNowDateTime(parsedCreatedAt);

        // title, location and subject are already non-null here, so these checks can fail only if
        // one of the AppUtils fallbacks returns null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(orToday, "date");
        Intrinsics.checkNotNullParameter(orNow, "startTime");
        Intrinsics.checkNotNullParameter(orNow2, "endTime");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(orNowDateTime, "createdAt");

        this.uuid = id;
        this.title = title;
        this.subject = subject;
        this.date = orToday;
        this.startTime = orNow;
        this.endTime = orNow2;
        this.location = location;
        this.createdAt = orNowDateTime;
        // Hashes the resolved id, which is either the uuid argument or the map's "id", whichever
        // was used.
        this.uuidHashCode = SharedUtils.hashString(id);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // The field order here is the order any reader of the parcel must follow. The subject
        // writes itself in the middle, and uuidHashCode is not written.
        dest.writeString(this.uuid);
        dest.writeString(this.title);
        this.subject.writeToParcel(dest, flags);
        // Date and time values go in as Serializable objects, not as primitive fields.
        dest.writeSerializable(this.date);
        dest.writeSerializable(this.startTime);
        dest.writeSerializable(this.endTime);
        dest.writeString(this.location);
        dest.writeSerializable(this.createdAt);
    }

    // Bits 1 and 4 of mask keep the exam's uuid and subject; the other fields are only taken from the exam when their bit is set.
    public static Exam copy$default(Exam exam, String uuid, Subject subject, int mask) {
        // Example: mask 254 sets every bit except 1, so the result takes the new uuid and keeps
        // all other fields. Mask 250 also clears bit 4, so the subject argument is used too.
        String newUuid = (mask & 1) != 0 ? exam.uuid : uuid;
        String title;
        if ((mask & 2) != 0) {
            title = exam.title;
        } else {
            // A clear bit for title, date, startTime, endTime, location or createdAt leaves that
            // value null, and the matching check below then fails. Callers must therefore set bits
            // 2, 8, 16, 32, 64 and 128.
            title = null;
        }
        Subject newSubject = (mask & 4) != 0 ? exam.subject : subject;
        LocalDate date;
        if ((mask & 8) != 0) {
            date = exam.date;
        } else {
            date = null;
        }
        LocalTime startTime;
        if ((mask & 16) != 0) {
            startTime = exam.startTime;
        } else {
            startTime = null;
        }
        LocalTime endTime;
        if ((mask & 32) != 0) {
            endTime = exam.endTime;
        } else {
            endTime = null;
        }
        String location;
        if ((mask & 64) != 0) {
            location = exam.location;
        } else {
            location = null;
        }
        LocalDateTime createdAt;
        if ((mask & 128) != 0) {
            createdAt = exam.createdAt;
        } else {
            createdAt = null;
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(newSubject, "subject");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        // The primary constructor recomputes uuidHashCode from the new uuid.
        return new Exam(newUuid, title, newSubject, date, startTime, endTime, location, createdAt);
    }

    @Override
    public final String toString() {
        return "Exam(uuid=" + this.uuid + ", title=" + this.title + ", subject=" + this.subject + ", date=" + this.date + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", location=" + this.location + ", createdAt=" + this.createdAt + ")";
    }

    @Override
    public final int hashCode() {
        String uuid = this.uuid;
        // Each later field adds its own hash to the running value, which is then multiplied by 31;
        // createdAt is added last without a multiply.
        int uuidPart = (uuid == null ? 0 : uuid.hashCode()) * 31;
        int titlePart = i_2.f(this.title, uuidPart, 31);
        int subjectPart = (this.subject.hashCode() + titlePart) * 31;
        int datePart = (this.date.hashCode() + subjectPart) * 31;
        int startPart = (this.startTime.hashCode() + datePart) * 31;
        int endPart = (this.endTime.hashCode() + startPart) * 31;
        int locationPart = i_2.f(this.location, endPart, 31);
        return this.createdAt.hashCode() + locationPart;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Exam)) {
            return false;
        }
        Exam exam = (Exam) other;
        // Each of the eight data fields is compared with Intrinsics.areEqual, which lets two null
        // uuids match.
        return Intrinsics.areEqual(this.uuid, exam.uuid) && Intrinsics.areEqual(this.title, exam.title) && Intrinsics.areEqual(this.subject, exam.subject) && Intrinsics.areEqual(this.date, exam.date) && Intrinsics.areEqual(this.startTime, exam.startTime) && Intrinsics.areEqual(this.endTime, exam.endTime) && Intrinsics.areEqual(this.location, exam.location) && Intrinsics.areEqual(this.createdAt, exam.createdAt);
    }

    /** The same copy under the name the exam form uses. */
    public static Exam copy(Exam exam, String uuid, Subject subject, int mask) {
        return copy$default(exam, uuid, subject, mask);
    }
}
