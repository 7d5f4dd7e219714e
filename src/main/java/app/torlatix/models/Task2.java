/*
 * Holds one task as an immutable record and moves it between three forms: a serialized form
 * decoded through a presence bitmask, a map of stored values that may contain Firebase Timestamps,
 * and an Android Parcel. Every constructor sets all thirteen final fields. idHash is derived from
 * uuid by SharedUtils.hashString unless the decoding constructor's bitmask says it came from the
 * input. copy builds a changed instance through the twelve-argument constructor, so the copy's
 * idHash follows its uuid. equals, hashCode and toString cover the twelve content fields and
 * ignore idHash. writeToParcel writes those same twelve fields in declaration order, with
 * attachments written as a count followed by each entry.
 */
package app.torlatix.models;

import com.google.firebase.Timestamp;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.SharedUtils;
import app.util.AppUtils;
import auth.credential.ParcelableCreator;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Task2 implements Parcelable {

    public static final TaskCompanion Companion = new TaskCompanion();

    public static final Parcelable.Creator<Task2> CREATOR = new ParcelableCreator(27);
    /**
     * Has one slot per field in declaration order, thirteen in all. Only index 10, attachments,
     * holds a serializer, which is built around AttachmentSerializer.INSTANCE; every other slot is
     * null.
     */
    public static final kg.b_2[] childSerializers;

    public final String uuid;
    public final double index;
    public final String title;
    public final String details;
    public final String parent;
    public final boolean isFlagged;
    public final boolean isCompleted;
    public final LocalDate date;
    public final LocalDateTime reminder;
    public final String location;
    public final List attachments;
    public final LocalDateTime createdAt;
    /**
     * Every constructor derives this from uuid through SharedUtils.hashString, except the decoding
     * one, which keeps the input value when bit 4096 is set. equals, hashCode, toString and
     * writeToParcel all leave it out.
     */
    public final long idHash;

    static {
        childSerializers = new kg.b_2[]{
                null, null, null, null, null,
                null, null, null, null, null,
                new ng.c_2(AttachmentSerializer.INSTANCE),
                null,
                null
        };
    }

    // Deserialization constructor: a clear bit in seen means the field was absent and takes its default.
    public Task2(int seen, String uuid, double index, String title, String details, String parent, boolean isFlagged, boolean isCompleted, LocalDate date, LocalDateTime reminder, String location, List attachments, LocalDateTime createdAt, long idHash) {
        // Bit k of seen belongs to the k-th field in declaration order, from 1 for uuid up to 4096
        // for idHash. For example, seen = 4101 = 4096 + 4 + 1 keeps uuid, title and idHash from
        // the arguments, and every other field takes its default.
        if ((seen & 1) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }

        if ((seen & 2) == 0) {
            this.index = 0.0;
        } else {
            this.index = index;
        }

        if ((seen & 4) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }

        if ((seen & 8) == 0) {
            this.details = "";
        } else {
            this.details = details;
        }

        if ((seen & 16) == 0) {
            this.parent = "";
        } else {
            this.parent = parent;
        }

        if ((seen & 32) == 0) {
            this.isFlagged = false;
        } else {
            this.isFlagged = isFlagged;
        }

        if ((seen & 64) == 0) {
            this.isCompleted = false;
        } else {
            this.isCompleted = isCompleted;
        }

        if ((seen & 128) == 0) {
            this.date = null;
        } else {
            this.date = date;
        }

        if ((seen & 256) == 0) {
            this.reminder = null;
        } else {
            this.reminder = reminder;
        }

        if ((seen & 512) == 0) {
            this.location = "";
        } else {
            this.location = location;
        }

        if ((seen & 1024) == 0) {
            this.attachments = hf.o_2.a;
        } else {
            this.attachments = attachments;
        }

        LocalDateTime createdAtValue;
        if ((seen & 2048) == 0) {
            // A missing createdAt is filled with the time of construction. Two decodes of the same
            // input without createdAt can therefore differ in that field and so compare unequal.
            createdAtValue = LocalDateTime.now();
            hf.z_2.o(createdAtValue, "now(...)");
        } else {
            createdAtValue = createdAt;
        }
        this.createdAt = createdAtValue;

        if ((seen & 4096) == 0) {
            // This runs after this.uuid is assigned, so a missing idHash is recomputed from the
            // uuid just set. That uuid is null if bit 1 was also clear.
            this.idHash = SharedUtils.hashString(this.uuid);
        } else {
            this.idHash = idHash;
        }
    }

    // A set bit in flags keeps the original's value for that field.
    public static Task2 copy(Task2 original, String uuid, String title, boolean isFlagged, boolean isCompleted, LocalDate date, LocalDateTime reminder, LocalDateTime createdAt, int flags) {
        // For example, flags = 4094 (every bit from 2 to 2048) keeps all fields from original
        // except uuid, which comes from the argument. index, details, parent, location and
        // attachments have no parameter, so each takes either the original's value or the fixed
        // fallback written on its line.
        String newUuid = (flags & 1) != 0 ? original.uuid : uuid;
        double newIndex = (flags & 2) != 0 ? original.index : 0.0;
        String newTitle = (flags & 4) != 0 ? original.title : title;
        String newDetails = (flags & 8) != 0 ? original.details : null;
        String newParent = (flags & 16) != 0 ? original.parent : null;
        boolean newIsFlagged = (flags & 32) != 0 ? original.isFlagged : isFlagged;
        boolean newIsCompleted = (flags & 64) != 0 ? original.isCompleted : isCompleted;
        LocalDate newDate = (flags & 128) != 0 ? original.date : date;
        LocalDateTime newReminder = (flags & 256) != 0 ? original.reminder : reminder;
        String newLocation = (flags & 512) != 0 ? original.location : null;
        List newAttachments = (flags & 1024) != 0 ? original.attachments : null;
        LocalDateTime newCreatedAt = (flags & 2048) != 0 ? original.createdAt : createdAt;

        hf.z_2.p(newTitle, "title");
        hf.z_2.p(newDetails, "details");
        hf.z_2.p(newParent, "parent");
        hf.z_2.p(newLocation, "location");
        hf.z_2.p(newAttachments, "attachments");
        hf.z_2.p(newCreatedAt, "createdAt");

        // The twelve-argument constructor recomputes idHash from newUuid. The copy's idHash is
        // therefore never taken from the original's idHash.
        return new Task2(
                newUuid,
                newIndex,
                newTitle,
                newDetails,
                newParent,
                newIsFlagged,
                newIsCompleted,
                newDate,
                newReminder,
                newLocation,
                newAttachments,
                newCreatedAt
        );
    }

    public Task2(String uuid, double index, String title, String details, String parent, boolean isFlagged, boolean isCompleted, LocalDate date, LocalDateTime reminder, String location, List attachments, LocalDateTime createdAt) {
        hf.z_2.p(title, "title");
        hf.z_2.p(details, "details");
        hf.z_2.p(parent, "parent");
        hf.z_2.p(location, "location");
        hf.z_2.p(createdAt, "createdAt");

        this.uuid = uuid;
        this.index = index;
        this.title = title;
        this.details = details;
        this.parent = parent;
        this.isFlagged = isFlagged;
        this.isCompleted = isCompleted;
        this.date = date;
        this.reminder = reminder;
        this.location = location;
        this.attachments = attachments;
        this.createdAt = createdAt;
        // idHash cannot be passed to this constructor; it always follows the uuid argument,
        // including when that argument is null.
        this.idHash = SharedUtils.hashString(uuid);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the twelve content fields in declaration order and returns at the first
        // difference. idHash is not compared, so two tasks decoded with different idHash values
        // but equal content are still equal.
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Task2)) {
            return false;
        }

        Task2 other = (Task2) obj;

        String otherUuid = other.uuid;

        if (!hf.z_2.g(this.uuid, otherUuid)) {
            return false;
        }

        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which differs
        // from ==. hashCode matches this because it hashes the raw bits.
        if (Double.compare(index, other.index) != 0) {
            return false;
        }

        if (!hf.z_2.g(title, other.title)) {
            return false;
        }

        if (!hf.z_2.g(details, other.details)) {
            return false;
        }

        if (!hf.z_2.g(parent, other.parent)) {
            return false;
        }

        if (isFlagged != other.isFlagged) {
            return false;
        }

        if (isCompleted != other.isCompleted) {
            return false;
        }

        if (!hf.z_2.g(date, other.date)) {
            return false;
        }

        if (!hf.z_2.g(reminder, other.reminder)) {
            return false;
        }

        if (!hf.z_2.g(location, other.location)) {
            return false;
        }

        if (!hf.z_2.g(attachments, other.attachments)) {
            return false;
        }

        if (!hf.z_2.g(createdAt, other.createdAt)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String uuid = this.uuid;
        // Folds the fields in the same order that equals checks them, multiplying by 31 between
        // steps. idHash is left out, which keeps hashCode consistent with equals.
        int result = (uuid == null ? 0 : uuid.hashCode()) * 31;
        // index is hashed the way Double.hashCode does it: the high and low 32-bit halves of its
        // bit pattern are xored.
        long doubleToLongBits = Double.doubleToLongBits(index);

        int hash = com.google.android.material.datepicker.i_2.f(title, (result + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 31, 31);
        int subjectHash = com.google.android.material.datepicker.i_2.f(details, hash, 31);
        // Each boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses.
        int result3 = ((com.google.android.material.datepicker.i_2.f(parent, subjectHash, 31) + (this.isFlagged ? 1231 : 1237)) * 31 + (isCompleted ? 1231 : 1237)) * 31;

        LocalDate date = this.date;
        int result4 = (result3 + (date == null ? 0 : date.hashCode())) * 31;
        LocalDateTime reminder = this.reminder;
        int result5 = (result4 + (reminder != null ? reminder.hashCode() : 0)) * 31;

        int locationHash = com.google.android.material.datepicker.i_2.f(location, result5, 31);
        int attachmentsHash = (attachments.hashCode() + locationHash) * 31;

        return createdAt.hashCode() + attachmentsHash;
    }

    @Override
    public final String toString() {
        // Prints all twelve content fields under the label Task; idHash is not shown.
        return "Task(uuid=" + uuid + ", index=" + index + ", title=" + title + ", details=" + details + ", parent=" + parent + ", isFlagged=" + isFlagged + ", isCompleted=" + isCompleted + ", date=" + date + ", reminder=" + reminder + ", location=" + location + ", attachments=" + attachments + ", createdAt=" + createdAt + ")";
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        // A Parcel stores no field names, so the reading side must consume these values in exactly
        // this order. idHash is not written.
        out.writeString(uuid);
        out.writeDouble(index);
        out.writeString(title);
        out.writeString(details);
        out.writeString(parent);
        // Booleans are written as the ints 1 and 0.
        out.writeInt(isFlagged ? 1 : 0);
        out.writeInt(isCompleted ? 1 : 0);
        // date and reminder, which may be null, are written through writeSerializable because the
        // java.time types implement Serializable; createdAt at the end is written the same way.
        out.writeSerializable(date);
        out.writeSerializable(reminder);
        out.writeString(location);

        List attachments = this.attachments;
        // The size comes first so the reader knows how many Attachment entries follow. Each entry
        // then writes itself with the same flags.
        out.writeInt(attachments.size());
        Iterator iterator = attachments.iterator();

        while (iterator.hasNext()) {
            ((Attachment) iterator.next()).writeToParcel(out, flags);
        }

        out.writeSerializable(this.createdAt);
    }

    // Builds a task from a map of stored values; a non-null uuidOverride replaces the map's "id".
    public Task2(Map map, String uuidOverride) {
        // This variable is shared scratch space for the date, reminder and createdAt conversions.
        // Every branch assigns it before it is read, so no value carries over from one field to
        // the next.
        Object dateRaw;

        String uuid;
        // Without an override, the uuid comes from the map's "id" entry and is kept only if it is
        // a String; a missing entry gives null.
        if (uuidOverride == null) {
            Object idObject = map.get("id");
            // For a String target every isAssignableFrom check is false. A Timestamp value therefore
            // falls back to the raw map value, which is not a String, so uuid stays null. The same
            // holds for each String and Boolean field below.
            Object idString = idObject instanceof Timestamp ? (String.class.isAssignableFrom(LocalDate.class) ? (String) (Object) AppUtils.toLocalDate2((Timestamp) idObject) : (String.class.isAssignableFrom(LocalTime.class) ? (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) idObject) : (String.class.isAssignableFrom(LocalDateTime.class) ? (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) idObject) : map.get("id")))) : map.get("id");
            String uuid2 = idString instanceof String ? (String) idString : null;

            uuid = uuid2;
        } else {
            uuid = uuidOverride;
        }

        Object indexRaw = map.get("index");
        Object indexString = indexRaw instanceof Timestamp ? (String.class.isAssignableFrom(LocalDate.class) ? (String) (Object) AppUtils.toLocalDate2((Timestamp) indexRaw) : (String.class.isAssignableFrom(LocalTime.class) ? (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) indexRaw) : (String.class.isAssignableFrom(LocalDateTime.class) ? (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) indexRaw) : map.get("index")))) : map.get("index");
        String indexValue = indexString instanceof String ? (String) indexString : null;
        // index is expected as text and parsed. For example, "2.5" gives 2.5, and a missing or
        // non-String value gives 0.0. Text that Double.parseDouble rejects throws
        // NumberFormatException, and no task is built.
        Double indexValue2 = indexValue != null ? Double.parseDouble(indexValue) : null;

        double indexDouble = indexValue2 != null ? indexValue2.doubleValue() : 0.0;

        Object titleObj = map.get("title");
        Object titleString = titleObj instanceof Timestamp ? (String.class.isAssignableFrom(LocalDate.class) ? (String) (Object) AppUtils.toLocalDate2((Timestamp) titleObj) : (String.class.isAssignableFrom(LocalTime.class) ? (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) titleObj) : (String.class.isAssignableFrom(LocalDateTime.class) ? (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) titleObj) : map.get("title")))) : map.get("title");
        String title = titleString instanceof String ? (String) titleString : null;
        // A missing or non-String title, details, parent or location becomes the empty string, so
        // this constructor never leaves those four fields null.
        String title2 = title == null ? "" : title;

        Object detailsObj = map.get("details");
        Object detailsString = detailsObj instanceof Timestamp ? (String.class.isAssignableFrom(LocalDate.class) ? (String) (Object) AppUtils.toLocalDate2((Timestamp) detailsObj) : (String.class.isAssignableFrom(LocalTime.class) ? (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) detailsObj) : (String.class.isAssignableFrom(LocalDateTime.class) ? (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) detailsObj) : map.get("details")))) : map.get("details");
        String details = detailsString instanceof String ? (String) detailsString : null;
        String details2 = details == null ? "" : details;

        Object parentObj = map.get("parent");
        Object parentString = parentObj instanceof Timestamp ? (String.class.isAssignableFrom(LocalDate.class) ? (String) (Object) AppUtils.toLocalDate2((Timestamp) parentObj) : (String.class.isAssignableFrom(LocalTime.class) ? (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) parentObj) : (String.class.isAssignableFrom(LocalDateTime.class) ? (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) parentObj) : map.get("parent")))) : map.get("parent");
        String parent = parentString instanceof String ? (String) parentString : null;
        String parent2 = parent == null ? "" : parent;

        Object isFlaggedObj = map.get("isFlagged");
        Object isFlaggedBoolean = isFlaggedObj instanceof Timestamp ? (Boolean.class.isAssignableFrom(LocalDate.class) ? (Boolean) (Object) AppUtils.toLocalDate2((Timestamp) isFlaggedObj) : (Boolean.class.isAssignableFrom(LocalTime.class) ? (Boolean) (Object) AppUtils.toLocalTimeTruncated((Timestamp) isFlaggedObj) : (Boolean.class.isAssignableFrom(LocalDateTime.class) ? (Boolean) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) isFlaggedObj) : map.get("isFlagged")))) : map.get("isFlagged");
        Boolean isFlag = isFlaggedBoolean instanceof Boolean ? (Boolean) isFlaggedBoolean : null;
        // A missing or non-Boolean value reaches AppUtils.orFalse as null; isCompleted below works
        // the same way.
        boolean isFlagged = AppUtils.orFalse(isFlag);

        Object isCompletedObj = map.get("isCompleted");
        Object isCompletedBoolean = isCompletedObj instanceof Timestamp ? (Boolean.class.isAssignableFrom(LocalDate.class) ? (Boolean) (Object) AppUtils.toLocalDate2((Timestamp) isCompletedObj) : (Boolean.class.isAssignableFrom(LocalTime.class) ? (Boolean) (Object) AppUtils.toLocalTimeTruncated((Timestamp) isCompletedObj) : (Boolean.class.isAssignableFrom(LocalDateTime.class) ? (Boolean) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) isCompletedObj) : map.get("isCompleted")))) : map.get("isCompleted");
        Boolean isComplete = isCompletedBoolean instanceof Boolean ? (Boolean) isCompletedBoolean : null;
        boolean isCompleted = AppUtils.orFalse(isComplete);

        Object dateRaw2 = map.get("date");
        LocalDate date;

        if (dateRaw2 instanceof Timestamp) {
            // This check is always true, so a Timestamp date always goes through toLocalDate2. Any
            // other value that is not a LocalDate gives null.
            if (LocalDate.class.isAssignableFrom(LocalDate.class)) {
                dateRaw = AppUtils.toLocalDate2((Timestamp) dateRaw2);
            } else if (LocalDate.class.isAssignableFrom(LocalTime.class)) {
                dateRaw = AppUtils.toLocalTimeTruncated((Timestamp) dateRaw2);
            } else if (LocalDate.class.isAssignableFrom(LocalDateTime.class)) {
                dateRaw = AppUtils.toLocalDateTimeTruncated((Timestamp) dateRaw2);
            } else {
                dateRaw = map.get("date");
            }
        } else {
            Object obj = map.get("date");

            // A date that is not a Timestamp is kept only if it is already a LocalDate. Strings
            // and every other type become null.
            dateRaw = obj instanceof LocalDate ? obj : null;
        }

        Object dateObject = dateRaw;
        LocalDate parsedDate = dateObject instanceof LocalDate ? (LocalDate) dateObject : null;
        date = parsedDate;

        Object reminderRaw = map.get("reminder");
        LocalDateTime reminder;

        if (reminderRaw instanceof Timestamp) {
            // Only the third check can match, so a Timestamp reminder or createdAt goes through
            // toLocalDateTimeTruncated.
            if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
                dateRaw = AppUtils.toLocalDate2((Timestamp) reminderRaw);
            } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
                dateRaw = AppUtils.toLocalTimeTruncated((Timestamp) reminderRaw);
            } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
                dateRaw = AppUtils.toLocalDateTimeTruncated((Timestamp) reminderRaw);
            } else {
                dateRaw = map.get("reminder");
            }
        } else {
            Object obj2 = map.get("reminder");

            // A reminder that is not a Timestamp is kept only if it is already a LocalDateTime;
            // anything else becomes null, and createdAt below follows the same rule.
            dateRaw = obj2 instanceof LocalDateTime ? obj2 : null;
        }

        Object dateObject2 = dateRaw;
        LocalDateTime parsedReminder = dateObject2 instanceof LocalDateTime ? (LocalDateTime) dateObject2 : null;
        reminder = parsedReminder;

        Object locationObj = map.get("location");
        Object locationString = locationObj instanceof Timestamp ? (String.class.isAssignableFrom(LocalDate.class) ? (String) (Object) AppUtils.toLocalDate2((Timestamp) locationObj) : (String.class.isAssignableFrom(LocalTime.class) ? (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) locationObj) : (String.class.isAssignableFrom(LocalDateTime.class) ? (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) locationObj) : map.get("location")))) : map.get("location");
        String location = locationString instanceof String ? (String) locationString : null;
        String location2 = location == null ? "" : location;
        // attachments are read from the whole map through AppUtils.getAttachments instead of from
        // one entry here.
        List attachments = AppUtils.getAttachments(map);

        Object createdAtRaw = map.get("createdAt");
        LocalDateTime createdAt;

        if (createdAtRaw instanceof Timestamp) {
            if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
                dateRaw = AppUtils.toLocalDate2((Timestamp) createdAtRaw);
            } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
                dateRaw = AppUtils.toLocalTimeTruncated((Timestamp) createdAtRaw);
            } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
                dateRaw = AppUtils.toLocalDateTimeTruncated((Timestamp) createdAtRaw);
            } else {
                dateRaw = map.get("createdAt");
            }
        } else {
            Object obj3 = map.get("createdAt");

            dateRaw = obj3 instanceof LocalDateTime ? obj3 : null;
        }

        Object dateObject3 = dateRaw;
        LocalDateTime parsedCreatedAt = dateObject3 instanceof LocalDateTime ? (LocalDateTime) dateObject3 : null;
        createdAt = parsedCreatedAt;
        this.uuid = uuid;
        this.index = indexDouble;
        this.title = title2;
        this.details = details2;
        this.parent = parent2;
        this.isFlagged = isFlagged;
        this.isCompleted = isCompleted;
        this.date = date;
        this.reminder = reminder;
        this.location = location2;
        this.attachments = attachments;
        // createdAt can still be null at this point when the entry is missing or of another type.
        // It is passed to AppUtils.orNowDateTime as it is.
        this.createdAt = AppUtils.orNowDateTime(createdAt);
        // The hash is taken from the final uuid, so a non-null uuidOverride changes idHash as well
        // as uuid.
        this.idHash = SharedUtils.hashString(uuid);
    }
}
