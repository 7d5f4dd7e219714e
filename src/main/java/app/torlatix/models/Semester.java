/*
 * Holds one semester's title, date span, current flag and creation time, plus a long id computed
 * by hashing uuid. There are three constructors: a masked one where each clear bit puts a default
 * in place of the argument, a direct one that takes every value, and one that reads a map,
 * converts Timestamp entries through AppUtils and fills in defaults for missing values. copy and
 * the map constructor both compute id again from uuid, and the masked constructor does the same
 * unless bit 0x40 is set. equals, hashCode, toString and writeToParcel all use the six stored
 * fields other than id.
 */
package app.torlatix.models;

import com.google.firebase.Timestamp;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.SharedUtils;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import auth.credential.ParcelableCreator;
import app.util.AppUtils;

import java.util.Map;

public final class Semester implements Parcelable
{
    public static final SemesterCompanion Companion = new SemesterCompanion();

    /**
     * Can be null: the masked constructor sets null when bit 0x01 is clear, and the direct
     * constructor does not pass uuid to hf.z_2.p. id is hashed from it in either case.
     */
    public final String uuid;

    public final String title;

    /**
     * The beginning of the schedule for this semester.
     */
    public final LocalDate startDate;

    /**
     * The end of the schedule for this semester.
     */
    public final LocalDate endDate;

    /**
     * Defaults to true in both the masked constructor and the map constructor.
     */
    public final boolean isCurrentSemester;

    /**
     * Defaults to the current date and time when the mask bit or the map entry is missing.
     */
    public final LocalDateTime createdAt;

    /**
     * Derived from the uuid.
     */
    public final long id;


    /**
     * Bit 0x01 keeps uuid, 0x02 title, 0x04 startDate, 0x08 endDate, 0x10 the current flag, 0x20
     * createdAt and 0x40 id. For example, mask 0x03 keeps uuid and title, sets startDate to today,
     * endDate to 13 weeks from today and the flag to true, sets createdAt to now, and hashes id
     * from uuid.
     */
    public Semester(int $mask, String uuid, String title, LocalDate startDate, LocalDate endDate, boolean isCurrentSemester, LocalDateTime createdAt, long id) {
        if (($mask & 0x01) == 0) {
            this.uuid = null;
        } else
            this.uuid = uuid;
        if (($mask & 0x02) == 0) {
            this.title = "";
        } else
            this.title = title;
        if (($mask & 0x04) == 0) {
            this.startDate = LocalDate.now();
        } else
            this.startDate = startDate;
        if (($mask & 0x08) == 0) {
            // Computed from today's date, not from startDate, so a startDate passed in with bit
            // 0x04 set does not move this default.
            this.endDate = LocalDate.now().plusWeeks(13);
        } else
            this.endDate = endDate;
        if (($mask & 0x10) == 0) {
            this.isCurrentSemester = true;
        } else
            this.isCurrentSemester = isCurrentSemester;
        if (($mask & 0x20) == 0) {
            this.createdAt = LocalDateTime.now();
        } else
            this.createdAt = createdAt;
        // This branch reads this.uuid, so it has to stay after uuid is assigned at the top of the
        // constructor.
        if (($mask & 0x40) == 0) {
            this.id = SharedUtils.hashString(this.uuid);
        } else
            this.id = id;
    }

    /**
     * title, both dates and createdAt are passed to hf.z_2.p with their names before any field is
     * assigned; uuid is not passed and may be null.
     */
    public Semester(String uuid, String title, LocalDate startDate, LocalDate endDate, boolean isCurrent, LocalDateTime createdAt) {
        hf.z_2.p(title, "title");
        hf.z_2.p(startDate, "startDate");
        hf.z_2.p(endDate, "endDate");
        hf.z_2.p(createdAt, "createdAt");

        this.uuid = uuid;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isCurrentSemester = isCurrent;
        this.createdAt = createdAt;
        this.id = SharedUtils.hashString(this.uuid);
    }

    public Semester(Map map, String uuid) {
        String uuid_loc = null;
        Object obj = map.get("id");
        // A non-null uuid argument takes precedence over the map. Otherwise the map's id entry is
        // used only when it is a String, and any other type leaves uuid null.
        if (uuid == null && obj != null)
        {
            // For a String target none of these assignability tests holds, so a Timestamp value
            // leaves the field null.
            if (obj instanceof Timestamp) {
                if (String.class.isAssignableFrom(LocalDate.class))
                    uuid_loc = (String) (Object) AppUtils.toLocalDate2((Timestamp) obj);
                else if (String.class.isAssignableFrom(LocalTime.class))
                    uuid_loc = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) obj);
                else if (String.class.isAssignableFrom(LocalDateTime.class))
                    uuid_loc = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) obj);
            } else {
                uuid_loc = obj instanceof String ? (String) obj : null;
            }
        } else if (uuid != null)
            uuid_loc = uuid;

        // The title entry is taken only when it is a String; a Timestamp or any other type leaves
        // null, and a null title becomes the empty string further down.
        String title_loc = null;
        obj = map.get("title");
        if (obj != null)
        {
            if (obj instanceof Timestamp) {
                if (String.class.isAssignableFrom(LocalDate.class))
                    title_loc = (String) (Object) AppUtils.toLocalDate2((Timestamp) obj);
                else if (String.class.isAssignableFrom(LocalTime.class))
                    title_loc = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) obj);
                else if (String.class.isAssignableFrom(LocalDateTime.class))
                    title_loc = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) obj);
            } else {
                title_loc = obj instanceof String ? (String) obj : null;
            }
        }

        LocalDate startDate_loc = null;
        obj = map.get("startDate");
        if (obj != null)
        {
            if (obj instanceof Timestamp) {
                // LocalDate is assignable from itself, so only this first branch runs, and Timestamp
                // values go through toLocalDate2.
                if (LocalDate.class.isAssignableFrom(LocalDate.class))
                    startDate_loc = AppUtils.toLocalDate2((Timestamp) obj);
                else if (LocalDate.class.isAssignableFrom(LocalTime.class))
                    startDate_loc = (LocalDate) (Object) AppUtils.toLocalTimeTruncated((Timestamp) obj);
                else if (LocalDate.class.isAssignableFrom(LocalDateTime.class))
                    startDate_loc = (LocalDate) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) obj);
            } else {
                // A startDate entry that is neither a Timestamp nor a LocalDate, such as a String,
                // gives null here, and the default is applied further down.
                startDate_loc = obj instanceof LocalDate ? (LocalDate) obj : null;
            }
        }

        LocalDate endDate_loc = null;
        obj = map.get("endDate");
        if (obj != null)
        {
            if (obj instanceof Timestamp) {
                if (LocalDate.class.isAssignableFrom(LocalDate.class))
                    endDate_loc = AppUtils.toLocalDate2((Timestamp) obj);
                else if (LocalDate.class.isAssignableFrom(LocalTime.class))
                    endDate_loc = (LocalDate) (Object) AppUtils.toLocalTimeTruncated((Timestamp) obj);
                else if (LocalDate.class.isAssignableFrom(LocalDateTime.class))
                    endDate_loc = (LocalDate) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) obj);
            } else {
                endDate_loc = obj instanceof LocalDate ? (LocalDate) obj : null;
            }
        }

        // A Timestamp or non-Boolean entry leaves null, which orTrue resolves below before the
        // value is unboxed into the field.
        Boolean isCurrentSemester_loc = null;
        obj = map.get("isCurrentSemester");
        if (obj != null)
        {
            if (obj instanceof Timestamp) {
                if (Boolean.class.isAssignableFrom(LocalDate.class))
                    isCurrentSemester_loc = (Boolean) (Object) AppUtils.toLocalDate2((Timestamp) obj);
                else if (Boolean.class.isAssignableFrom(LocalTime.class))
                    isCurrentSemester_loc = (Boolean) (Object) AppUtils.toLocalTimeTruncated((Timestamp) obj);
                else if (Boolean.class.isAssignableFrom(LocalDateTime.class))
                    isCurrentSemester_loc = (Boolean) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) obj);
            } else {
                isCurrentSemester_loc = obj instanceof Boolean ? (Boolean) obj : null;
            }
        }

        LocalDateTime createdAt_loc = null;
        obj = map.get("createdAt");
        if (obj != null)
        {
            if (obj instanceof Timestamp) {
                // Only the third test holds for LocalDateTime, so Timestamp values go through
                // toLocalDateTimeTruncated.
                if (LocalDateTime.class.isAssignableFrom(LocalDate.class))
                    createdAt_loc = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) obj);
                else if (LocalDateTime.class.isAssignableFrom(LocalTime.class))
                    createdAt_loc = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) obj);
                else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class))
                    createdAt_loc = AppUtils.toLocalDateTimeTruncated((Timestamp) obj);
            } else {
                createdAt_loc = obj instanceof LocalDateTime ? (LocalDateTime) obj : null;
            }
        }

        // Fallbacks for missing or unusable entries: the empty string for title, AppUtils helpers
        // for startDate, the flag and createdAt, and the same 13-weeks-from-today endDate that the
        // masked constructor uses.
        title_loc = title_loc == null ? "" : title_loc;
        startDate_loc = AppUtils.orToday(startDate_loc);
        endDate_loc = endDate_loc == null ? LocalDate.now().plusWeeks(13) : endDate_loc;
        hf.z_2.m(endDate_loc);
        isCurrentSemester_loc = AppUtils.orTrue(isCurrentSemester_loc);
        createdAt_loc = AppUtils.orNowDateTime(createdAt_loc);

        hf.z_2.p(title_loc, "title");
        hf.z_2.p(startDate_loc, "startDate");
        hf.z_2.p(endDate_loc, "endDate");
        hf.z_2.p(createdAt_loc, "createdAt");

        this.uuid = uuid_loc;
        this.title = title_loc;
        this.startDate = startDate_loc;
        this.endDate = endDate_loc;
        this.isCurrentSemester = isCurrentSemester_loc;
        this.createdAt = createdAt_loc;
        // Hashed from the uuid chosen above, so the uuid argument, when non-null, decides id even
        // when the map also has an id entry.
        this.id = SharedUtils.hashString(this.uuid);
    }

    /**
     * Unlike the constructor mask, a set bit here takes the field from update and a clear bit
     * keeps the argument. Title, the current flag and createdAt have no argument, so they are
     * always taken from update. id is always derived again from the chosen uuid.
     */
    public static Semester copy(Semester update, String uuid, LocalDate startDate,
                                LocalDate endDate, int $mask) {
        if (($mask & 0x01) != 0)
            uuid = update.uuid;
        String t = update.title;
        if (($mask & 0x04) != 0)
            startDate = update.startDate;
        if (($mask & 0x08) != 0)
            endDate = update.endDate;
        boolean b = update.isCurrentSemester;
        LocalDateTime createdAt = update.createdAt;
        return new Semester(uuid, t, startDate, endDate, b, createdAt);
    }

    @Override
    public String toString() {
        // id is left out, matching equals and hashCode.
        return "Semester("
                + "uuid=" + this.uuid + ", "
                + "title=" + this.title + ", "
                + "startDate=" + this.startDate + ", "
                + "endDate=" + this.endDate + ", "
                + "isCurrentSemester=" + isCurrentSemester + ", "
                + "createdAt=" + this.createdAt
                + ")";
    }

    @Override
    public int hashCode() {
        String uuid = this.uuid;
        // Standard 31-multiplier fold over uuid, title, startDate, endDate, the flag and
        // createdAt; a null uuid counts as 0, and id is not included.
        int result = (uuid == null ? 0 : uuid.hashCode()) * 31;
        String title = this.title;
        result = com.google.android.material.datepicker.i_2.f(title, result, 31);
        LocalDate startDate = this.startDate;
        result = (result + startDate.hashCode()) * 31;
        LocalDate endDate = this.endDate;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = ((result + endDate.hashCode()) * 31 + (isCurrentSemester ? 1231 : 1237)) * 31;
        LocalDateTime createdAt = this.createdAt;
        result = result + createdAt.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        else if (!(o instanceof Semester))
            return false;
        else {
            Semester other = (Semester) o;
            // Fields are compared in declaration order and the method returns at the first
            // difference; id is not compared, so two semesters built with different 0x40 id values
            // can still be equal.
            if (!hf.z_2.g(this.uuid, other.uuid))
                return false;
            else if (!hf.z_2.g(this.title, other.title))
                return false;
            else if (!hf.z_2.g(this.startDate, other.startDate))
                return false;
            else if (!hf.z_2.g(this.endDate, other.endDate))
                return false;
            else if (isCurrentSemester != other.isCurrentSemester)
                return false;
            else return hf.z_2.g(this.createdAt, other.createdAt);
        }
    }

    @Override
    public int describeContents() {
        // 0 means no special objects, such as file descriptors, in the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes six values and leaves out id; a reader has to take them back in this order: two
        // strings, two serializables, an int for the flag (1 or 0), then one more serializable.
        hf.z_2.p(out, "out");
        out.writeString(this.uuid);
        out.writeString(this.title);
        out.writeSerializable(this.startDate);
        out.writeSerializable(this.endDate);
        out.writeInt(this.isCurrentSemester ? 1 : 0);
        out.writeSerializable(this.createdAt);
    }


    public static final android.os.Parcelable.Creator<Semester> CREATOR = new ParcelableCreator(25);
}
