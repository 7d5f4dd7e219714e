/*
 * Holiday is a Parcelable record of a dated span: a title, a type, a start date, a duration, dates
 * left out of the span, and a creation time. There are three ways to build one: directly; from a
 * loosely typed map, checking each key's type and falling back to a default; or from a bitmask of
 * present fields plus values. The direct and map paths derive id from uuid, and the bitmask path
 * does the same unless it is handed an id. copy rebuilds through the direct constructor, so id is
 * recomputed. equals, hashCode, toString and writeToParcel walk the seven fields in declaration
 * order and leave id out.
 */
package app.torlatix.models;

import com.google.firebase.Timestamp;
import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;
import app.core.SharedUtils;
import app.util.AppUtils;
import app.data.LocalDateSerializer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Holiday implements Parcelable {
    /**
     * Whatever reads a Holiday back from a Parcel must take values in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<Holiday> CREATOR = new ParcelableCreator(20);
    /**
     * May be null: the map constructor takes it only from a String id entry, and the bitmask
     * constructor leaves it null when bit 1 is clear.
     */
    public final String uuid;
    public final String title;
    public final app.torlatix.models.HolidayType holidayType;
    public final java.time.LocalDate startDate;
    /**
     * Both the map constructor and the bitmask constructor fall back to 1 when the value is
     * absent.
     */
    public final int duration;
    /**
     * Raw list of LocalDate values; the map constructor builds it by converting each Timestamp
     * entry.
     */
    public final List excludedDates;
    public final java.time.LocalDateTime createdAt;
    /**
     * Hashed from uuid by SharedUtils.hashString in both public constructors. It is not written to
     * the Parcel and takes no part in equals or hashCode.
     */
    public final long id;
    public static final HolidayCompanion Companion = new HolidayCompanion();
    /**
     * Indexed by field position, from uuid at 0 to id at 7. Only the type at 2 and the excluded
     * dates at 5 get an entry here; the rest stay null.
     */
    public static final kg.b_2[] childSerializers = {null, null, app.torlatix.models.HolidayType.Companion.serializer(), null, null, new ng.c_2(LocalDateSerializer.instance), null, null};

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are stored as given, except id, which is hashed from uuid. uuid and excludedDates are
     * the two arguments not passed to hf.z_2.p.
     */
    public Holiday(String uuid, String title, app.torlatix.models.HolidayType holidayType, java.time.LocalDate startDate, int duration, List excludedDates, java.time.LocalDateTime createdAt) {
        hf.z_2.p(title, "title");
        hf.z_2.p(holidayType, "holidayType");
        hf.z_2.p(startDate, "startDate");
        hf.z_2.p(createdAt, "createdAt");
        this.uuid = uuid;
        this.title = title;
        this.holidayType = holidayType;
        this.startDate = startDate;
        this.duration = duration;
        this.excludedDates = excludedDates;
        this.createdAt = createdAt;
        this.id = SharedUtils.hashString(uuid);
    }

    /**
     * Every key is read the same way. A Timestamp value goes through whichever date conversion
     * matches the wanted type, anything else is kept only if it already has the wanted type, and a
     * miss falls to a default. A non-null providedUuid wins over the map's id entry.
     */
    public Holiday(Map map, String providedUuid) {
        // Values of type Timestamp are converted only when the requested type is a date or time type.
        String resolvedUuid;
        if (providedUuid == null) {
            String rawUuid;
            Object idValue = map.get("id");
            if (idValue != null && idValue instanceof Timestamp) {
                // String is not assignable from any of the three time types, so a Timestamp under
                // id reaches the last branch and, not being a String, yields null.
                if (String.class.isAssignableFrom(LocalDate.class)) {
                    rawUuid = (String) (Object) AppUtils.toLocalDate2((Timestamp) idValue);
                } else if (String.class.isAssignableFrom(LocalTime.class)) {
                    rawUuid = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) idValue);
                } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                    rawUuid = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) idValue);
                } else {
                    Object plainId = map.get("id");
                    rawUuid = plainId instanceof String ? (String) plainId : null;
                }
            } else {
                Object plainId = map.get("id");
                rawUuid = plainId instanceof String ? (String) plainId : null;
            }
            resolvedUuid = rawUuid;
        } else {
            resolvedUuid = providedUuid;
        }
        String rawTitle;
        Object titleValue = map.get("title");
        if (titleValue != null && titleValue instanceof Timestamp) {
            if (String.class.isAssignableFrom(LocalDate.class)) {
                rawTitle = (String) (Object) AppUtils.toLocalDate2((Timestamp) titleValue);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
                rawTitle = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) titleValue);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                rawTitle = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) titleValue);
            } else {
                Object plainTitle = map.get("title");
                rawTitle = plainTitle instanceof String ? (String) plainTitle : null;
            }
        } else {
            Object plainTitle = map.get("title");
            rawTitle = plainTitle instanceof String ? (String) plainTitle : null;
        }
        // A missing or non-String title becomes the empty string; a Timestamp title, for example,
        // gives "".
        String title2 = rawTitle == null ? "" : rawTitle;
        String rawType;
        Object typeValue = map.get("type");
        if (typeValue != null && typeValue instanceof Timestamp) {
            if (String.class.isAssignableFrom(LocalDate.class)) {
                rawType = (String) (Object) AppUtils.toLocalDate2((Timestamp) typeValue);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
                rawType = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) typeValue);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                rawType = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) typeValue);
            } else {
                Object plainType = map.get("type");
                rawType = plainType instanceof String ? (String) plainType : null;
            }
        } else {
            Object plainType = map.get("type");
            rawType = plainType instanceof String ? (String) plainType : null;
        }
        // Scans the HolidayType entries for the first one whose serialName passes the hf.z_2.g
        // check against rawType; rawType may be null at this point.
        app.torlatix.models.HolidayType.Companion.getClass();
        Iterator typeIterator = app.torlatix.models.HolidayType.entries.iterator();
        app.torlatix.models.HolidayType holidayType;
        while (true) {
            if (!typeIterator.hasNext()) {
                holidayType = null;
                break;
            }
            app.torlatix.models.HolidayType candidate = (app.torlatix.models.HolidayType) typeIterator.next();
            if (hf.z_2.g(candidate.serialName, rawType)) {
                holidayType = candidate;
                break;
            }
        }
        app.torlatix.models.HolidayType holidayType2 = holidayType;
        // When nothing matches, including a null or non-String type, the type falls back to
        // HolidayType.DEFAULT, the same default the bitmask constructor uses.
        if (holidayType2 == null) {
            app.torlatix.models.HolidayType.Companion.getClass();
            holidayType2 = app.torlatix.models.HolidayType.DEFAULT;
        }
        LocalDate date;
        Object dateValue = map.get("date");
        if (dateValue != null && dateValue instanceof Timestamp) {
            // For the date key this first branch is the one taken for any Timestamp value. Otherwise
            // only a LocalDate instance is accepted.
            if (LocalDate.class.isAssignableFrom(LocalDate.class)) {
                date = AppUtils.toLocalDate2((Timestamp) dateValue);
            } else if (LocalDate.class.isAssignableFrom(LocalTime.class)) {
                date = (LocalDate) (Object) AppUtils.toLocalTimeTruncated((Timestamp) dateValue);
            } else if (LocalDate.class.isAssignableFrom(LocalDateTime.class)) {
                date = (LocalDate) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) dateValue);
            } else {
                Object plainDate = map.get("date");
                date = plainDate instanceof LocalDate ? (LocalDate) plainDate : null;
            }
        } else {
            Object plainDate = map.get("date");
            date = plainDate instanceof LocalDate ? (LocalDate) plainDate : null;
        }
        // A date that is neither a Timestamp nor a LocalDate reaches AppUtils.orToday as null; the
        // bitmask path calls LocalDate.now directly instead.
        LocalDate startDate2 = AppUtils.orToday(date);
        Long rawDuration;
        Object durationValue = map.get("duration");
        if (durationValue != null && durationValue instanceof Timestamp) {
            // Only a Long is accepted, so an Integer 3 or a Timestamp yields null and the duration
            // becomes 1.
            if (Long.class.isAssignableFrom(LocalDate.class)) {
                rawDuration = (Long) (Object) AppUtils.toLocalDate2((Timestamp) durationValue);
            } else if (Long.class.isAssignableFrom(LocalTime.class)) {
                rawDuration = (Long) (Object) AppUtils.toLocalTimeTruncated((Timestamp) durationValue);
            } else if (Long.class.isAssignableFrom(LocalDateTime.class)) {
                rawDuration = (Long) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) durationValue);
            } else {
                Object plainDuration = map.get("duration");
                rawDuration = plainDuration instanceof Long ? (Long) plainDuration : null;
            }
        } else {
            Object plainDuration = map.get("duration");
            rawDuration = plainDuration instanceof Long ? (Long) plainDuration : null;
        }
        // Narrowing to int keeps the low 32 bits: 5L gives 5, and 4294967297L gives 1.
        int duration2 = rawDuration != null ? (int) rawDuration.longValue() : 1;
        List rawExcluded;
        Object excludedValue = map.get("excludedDates");
        if (excludedValue != null && excludedValue instanceof Timestamp) {
            if (List.class.isAssignableFrom(LocalDate.class)) {
                rawExcluded = (List) (Object) AppUtils.toLocalDate2((Timestamp) excludedValue);
            } else if (List.class.isAssignableFrom(LocalTime.class)) {
                rawExcluded = (List) (Object) AppUtils.toLocalTimeTruncated((Timestamp) excludedValue);
            } else if (List.class.isAssignableFrom(LocalDateTime.class)) {
                rawExcluded = (List) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) excludedValue);
            } else {
                Object plainExcluded = map.get("excludedDates");
                rawExcluded = plainExcluded instanceof List ? (List) plainExcluded : null;
            }
        } else {
            Object plainExcluded = map.get("excludedDates");
            rawExcluded = plainExcluded instanceof List ? (List) plainExcluded : null;
        }
        ArrayList mappedExcluded;
        if (rawExcluded != null) {
            Iterable excludedItems = (Iterable) rawExcluded;
            // collectionSizeOrDefault returns the size of a Collection, so the capacity equals the
            // element count; the 10 applies only to an iterable that is not a Collection.
            mappedExcluded = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(excludedItems, 10));
            // Every element is cast to Timestamp. A list holding anything else, such as plain
            // LocalDate values, throws ClassCastException here.
            for (Timestamp item : (Iterable<Timestamp>) excludedItems) {
                mappedExcluded.add(AppUtils.toLocalDate2(item));
            }
        } else {
            mappedExcluded = null;
        }
        // A missing entry, or a single Timestamp instead of a list, leaves mappedExcluded null,
        // and the field gets hf.o_2.a.
        List excludedDates2 = mappedExcluded == null ? hf.o_2.a : mappedExcluded;
        LocalDateTime time;
        Object createdAtValue = map.get("createdAt");
        if (createdAtValue != null && createdAtValue instanceof Timestamp) {
            if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
                time = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) createdAtValue);
            } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
                time = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) createdAtValue);
            } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
                time = AppUtils.toLocalDateTimeTruncated((Timestamp) createdAtValue);
            } else {
                Object plainCreatedAt = map.get("createdAt");
                time = plainCreatedAt instanceof LocalDateTime ? (LocalDateTime) plainCreatedAt : null;
            }
        } else {
            Object plainCreatedAt = map.get("createdAt");
            time = plainCreatedAt instanceof LocalDateTime ? (LocalDateTime) plainCreatedAt : null;
        }
        this.uuid = resolvedUuid;
        this.title = title2;
        this.holidayType = holidayType2;
        this.startDate = startDate2;
        this.duration = duration2;
        this.excludedDates = excludedDates2;
        // A createdAt that is neither a Timestamp nor a LocalDateTime reaches
        // AppUtils.orNowDateTime as null.
        this.createdAt = AppUtils.orNowDateTime(time);
        // Hashed from the resolved uuid, so a providedUuid changes id as well.
        this.id = SharedUtils.hashString(resolvedUuid);
    }

    // Deserialization constructor: each bit of seen marks a field present in the input.
    public Holiday(int seen, String uuid, String title, app.torlatix.models.HolidayType holidayType, java.time.LocalDate startDate, int duration, List excludedDates, java.time.LocalDateTime createdAt, long id) {
        // Bits follow field order: 1 uuid, 2 title, 4 type, 8 startDate, 16 duration, 32
        // excludedDates, 64 createdAt, 128 id. With seen = 3, only uuid and title are taken and
        // every other field falls back.
        if ((seen & 1) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
        if ((seen & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            app.torlatix.models.HolidayType.Companion.getClass();
            this.holidayType = app.torlatix.models.HolidayType.DEFAULT;
        } else {
            this.holidayType = holidayType;
        }
        if ((seen & 8) == 0) {
            // The fallback is read when the object is built, so two decodes that lack startDate on
            // different days get different dates and compare unequal.
            java.time.LocalDate now = LocalDate.now();
            hf.z_2.o(now, "now(...)");
            this.startDate = now;
        } else {
            this.startDate = startDate;
        }
        if ((seen & 16) == 0) {
            this.duration = 1;
        } else {
            this.duration = duration;
        }
        if ((seen & 32) == 0) {
            this.excludedDates = hf.o_2.a;
        } else {
            this.excludedDates = excludedDates;
        }
        if ((seen & 64) == 0) {
            java.time.LocalDateTime now2 = LocalDateTime.now();
            hf.z_2.o(now2, "now(...)");
            this.createdAt = now2;
        } else {
            this.createdAt = createdAt;
        }
        // Runs after uuid is set, so the hash uses the value or null chosen above. An id passed
        // with bit 128 is kept even if it disagrees with that hash.
        if ((seen & 128) == 0) {
            this.id = SharedUtils.hashString(this.uuid);
        } else {
            this.id = id;
        }
    }

    /**
     * A set bit in i keeps that field from holiday, and a clear bit takes the replacement. Only
     * uuid (bit 1, newId) and excludedDates (bit 32, newExcluded) have replacements; clearing any
     * other bit passes null to the checks below, or 0 for duration. For example, i = 126 keeps
     * everything but uuid, so the copy gets newId and a new id, while i = 95 swaps in newExcluded.
     */
    public static Holiday copy(
            Holiday holiday, String newId, ArrayList newExcluded, int i) {
        String uuid;
        if ((i & 1) != 0) {
            uuid = holiday.uuid;
        } else {
            uuid = newId;
        }
        String title = (i & 2) != 0 ? holiday.title : null;
        app.torlatix.models.HolidayType holidayType =
                (i & 4) != 0 ? holiday.holidayType : null;
        java.time.LocalDate startDate = (i & 8) != 0 ? holiday.startDate : null;
        int duration = (i & 16) != 0 ? holiday.duration : 0;
        List excludedDates = (i & 32) != 0 ? holiday.excludedDates : newExcluded;
        java.time.LocalDateTime createdAt = (i & 64) != 0 ? holiday.createdAt : null;
        hf.z_2.p(title, "title");
        hf.z_2.p(holidayType, "holidayType");
        hf.z_2.p(startDate, "startDate");
        hf.z_2.p(excludedDates, "excludedDates");
        hf.z_2.p(createdAt, "createdAt");
        // id is not carried over; the constructor hashes it again from the chosen uuid.
        return new Holiday(uuid, title, holidayType, startDate, duration, excludedDates, createdAt);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        // Compares the seven fields in declaration order and stops at the first difference. id is
        // left out, so two holidays that differ only in id are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Holiday)) {
            return false;
        }
        Holiday holiday = (Holiday) obj;
        String otherUuid = holiday.uuid;
        String ownUuid = this.uuid;
        if (ownUuid == null) {
            if (otherUuid != null) {
                return false;
            }
        } else if (!ownUuid.equals(otherUuid)) {
            return false;
        }
        if (!hf.z_2.g(this.title, holiday.title)) {
            return false;
        }
        // Enum constants are singletons, so comparing identity is enough.
        if (this.holidayType != holiday.holidayType) {
            return false;
        }
        if (!hf.z_2.g(this.startDate, holiday.startDate)) {
            return false;
        }
        if (this.duration != holiday.duration) {
            return false;
        }
        if (!hf.z_2.g(this.excludedDates, holiday.excludedDates)) {
            return false;
        }
        return hf.z_2.g(this.createdAt, holiday.createdAt);
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields as equals, multiplying by 31 between steps, so equal
        // holidays hash alike. uuid is the only field checked for null here.
        String ownUuid = this.uuid;
        int result = (ownUuid == null ? 0 : ownUuid.hashCode()) * 31;
        result = com.google.android.material.datepicker.i_2.f(this.title, result, 31);
        result = (this.holidayType.hashCode() + result) * 31;
        result = ((this.startDate.hashCode() + result) * 31 + this.duration) * 31;
        result = (this.excludedDates.hashCode() + result) * 31;
        return this.createdAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Holiday(uuid=" + this.uuid + ", title=" + this.title + ", holidayType="
                + this.holidayType + ", startDate=" + this.startDate + ", duration="
                + this.duration + ", excludedDates=" + this.excludedDates + ", createdAt="
                + this.createdAt + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        // Writes uuid, title, the type's constant name() rather than its serialName, startDate,
        // duration, the excluded-date count followed by each date, then createdAt; id is not
        // written. The count comes before the dates so a reader knows how many to take.
        out.writeString(this.uuid);
        out.writeString(this.title);
        out.writeString(this.holidayType.name());
        out.writeSerializable(this.startDate);
        out.writeInt(this.duration);
        List list = this.excludedDates;
        out.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is cast to Serializable; LocalDate satisfies the cast, and any
            // non-Serializable element throws ClassCastException.
            out.writeSerializable((Serializable) it.next());
        }
        out.writeSerializable(this.createdAt);
    }

    /** The same copy for callers that hold the excluded dates as any list. */
    public static Holiday copy$default(Holiday holiday, String newId, List newExcluded, int i) {
        // A null list reaches copy as null. Otherwise the elements go into a new ArrayList, so
        // later changes to the caller's list do not reach the copy.
        return copy(holiday, newId, newExcluded == null ? null : new ArrayList(newExcluded), i);
    }
}
