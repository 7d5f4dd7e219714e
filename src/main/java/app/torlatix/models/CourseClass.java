/*
 * Holds one scheduled class as an immutable Android Parcelable value. It stores a title, subject,
 * type and repeat rule, weekdays or a single date, start and end times, location, instructor,
 * cancelled occurrence ids and creation time, plus uuidHash derived from uuid. Instances come from
 * the field-by-field constructor, the no-argument defaults, a serialization constructor that fills
 * absent fields with defaults, or a stored document map whose keys are converted one by one with
 * fallbacks for missing or mistyped values. The two copy methods rebuild through the
 * field-by-field constructor, so uuidHash is recomputed rather than copied. equals, hashCode,
 * toString and writeToParcel all cover the same thirteen stored fields and leave uuidHash out.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import com.google.firebase.Timestamp;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import auth.credential.ParcelableCreator;
import app.core.SharedUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CourseClass implements Parcelable {
    public static final CourseClassCompanion Companion = new CourseClassCompanion();
    /**
     * Rebuilds instances from a Parcel; under the Parcelable contract it has to read values in
     * exactly the order and form writeToParcel writes them, so the two must change together.
     */
    public static final Parcelable.Creator<CourseClass> CREATOR = new ParcelableCreator(16);
    /**
     * One entry per field in declaration order, fourteen in all counting uuidHash. Only index 3
     * (type), 4 (repeatType), 5 (days, built from the DayOfWeek enum values) and 11
     * (cancelledEventUuids, from the string serializer) are set; the rest are null. Adding or
     * reordering a field means keeping this array aligned with it.
     */
    public static final kg.b_2[] childSerializers = {null, null, null, ClassType.Companion.serializer(), RepeatType.Companion.serializer(), new ng.c_2(AppUtils.createEnumSerializer("java.time.DayOfWeek", DayOfWeek.values())), null, null, null, null, null, new ng.c_2(StringSerializer.INSTANCE), null, null};
    /**
     * May be null, for example from the no-argument constructor or from a map without a String id;
     * uuidHash is derived from it.
     */
    public final String uuid;
    public final String title;
    public final Subject subject;
    public final ClassType type;
    public final RepeatType repeatType;
    /**
     * The map constructor fills this from the "days" entries converted to DayOfWeek and falls back
     * to an empty list.
     */
    public final List<DayOfWeek> days;
    /**
     * May be null. In the map constructor, a non-null "date" key also decides the repeat rule when
     * "repeats" is missing or unknown.
     */
    public final LocalDate date;
    public final LocalTime startTime;
    public final LocalTime endTime;
    public final String location;
    public final Instructor instructor;
    /**
     * The map constructor reads this from the document key "cancelledSchedules", not from a key of
     * this name.
     */
    public final List<String> cancelledEventUuids;
    public final LocalDateTime createdAt;
    /**
     * Derived from uuid by SharedUtils.hashString in each constructor, unless the serialization
     * constructor receives it with bit 8192. It is not compared in equals, hashed in hashCode,
     * printed, or written to a Parcel.
     */
    public final long uuidHash;

    // Serialization constructor: each bit of mask marks a field that was present in the input.
    public CourseClass(int mask, String uuid, String title, Subject subject, ClassType type, RepeatType repeatType, List days, LocalDate date, LocalTime startTime, LocalTime endTime, String location, Instructor instructor, List cancelledEventUuids, LocalDateTime createdAt, long uuidHash) {
        // Bits follow field order: 1 uuid, 2 title, 4 subject, 8 type, 16 repeatType, 32 days, 64
        // date, 128 startTime, 256 endTime, 512 location, 1024 instructor, 2048
        // cancelledEventUuids, 4096 createdAt, 8192 uuidHash. For example, mask 3 keeps the given
        // uuid and title and defaults everything else.
        this.uuid = (mask & 1) == 0 ? null : uuid;
        if ((mask & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.subject = null;
        } else {
            this.subject = subject;
        }
        // Absent type and repeatType fall back to their DEFAULT constants, and absent lists to the
        // shared empty list, so these fields are never null for missing input.
        this.type = (mask & 8) == 0 ? ClassType.DEFAULT : type;
        this.repeatType = (mask & 16) == 0 ? RepeatType.DEFAULT : repeatType;
        this.days = (mask & 32) == 0 ? EmptyList.INSTANCE : days;
        if ((mask & 64) == 0) {
            this.date = null;
        } else {
            this.date = date;
        }
        // Absent times default to the clock at construction. Two decodes of the same input that
        // lacks these fields therefore carry different values.
        if ((mask & 128) == 0) {
            this.startTime = LocalTime.now();
            Intrinsics.checkNotNullExpressionValue(this.startTime, "now(...)");
        } else {
            this.startTime = startTime;
        }
        if ((mask & 256) == 0) {
            this.endTime = LocalTime.now();
            Intrinsics.checkNotNullExpressionValue(this.endTime, "now(...)");
        } else {
            this.endTime = endTime;
        }
        if ((mask & 512) == 0) {
            this.location = "";
        } else {
            this.location = location;
        }
        if ((mask & 1024) == 0) {
            this.instructor = null;
        } else {
            this.instructor = instructor;
        }
        this.cancelledEventUuids = (mask & 2048) == 0 ? EmptyList.INSTANCE : cancelledEventUuids;
        if ((mask & 4096) == 0) {
            // An absent createdAt likewise becomes the construction moment. Since equals compares
            // createdAt, such decodes of one input are unequal.
            this.createdAt = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(this.createdAt, "now(...)");
        } else {
            this.createdAt = createdAt;
        }
        if ((mask & 8192) == 0) {
            // Must stay after the uuid assignment above, because it hashes this.uuid; with bit 1
            // clear, that is the null uuid.
            this.uuidHash = SharedUtils.hashString(this.uuid);
        } else {
            this.uuidHash = uuidHash;
        }
    }

    // Copies source; each set bit of mask takes that field from source, otherwise the given value (or null) is used.
    public static CourseClass copy(CourseClass source, String uuid, Subject subject, Instructor instructor, ArrayList cancelledEventUuids, int mask) {
        // Bit numbering matches the serialization constructor, 1 for uuid through 4096 for
        // createdAt. Bit 8192 has no role, because the field-by-field constructor recomputes
        // uuidHash. For uuid, subject, instructor and cancelledEventUuids a clear bit takes the
        // argument; for every other field a clear bit yields null.
        String newUuid = (mask & 1) != 0 ? source.uuid : uuid;
        String title;
        if ((mask & 2) != 0) {
            title = source.title;
        } else {
            title = null;
        }
        Subject newSubject = (mask & 4) != 0 ? source.subject : subject;
        ClassType type;
        if ((mask & 8) != 0) {
            type = source.type;
        } else {
            type = null;
        }
        RepeatType repeatType;
        if ((mask & 16) != 0) {
            repeatType = source.repeatType;
        } else {
            repeatType = null;
        }
        List days;
        if ((mask & 32) != 0) {
            days = source.days;
        } else {
            days = null;
        }
        // date is the only field without an argument that may be null in the result, so clearing
        // bit 64 is the way to drop the date from a copy.
        LocalDate date = (mask & 64) != 0 ? source.date : null;
        LocalTime startTime;
        if ((mask & 128) != 0) {
            startTime = source.startTime;
        } else {
            startTime = null;
        }
        LocalTime endTime;
        if ((mask & 256) != 0) {
            endTime = source.endTime;
        } else {
            endTime = null;
        }
        String location;
        if ((mask & 512) != 0) {
            location = source.location;
        } else {
            location = null;
        }
        Instructor newInstructor = (mask & 1024) != 0 ? source.instructor : instructor;
        List cancelled;
        if ((mask & 2048) != 0) {
            cancelled = source.cancelledEventUuids;
        } else {
            cancelled = cancelledEventUuids;
        }
        LocalDateTime createdAt;
        if ((mask & 4096) != 0) {
            createdAt = source.createdAt;
        } else {
            createdAt = null;
        }
        // The constructor rejects a null title, type, repeatType, days, startTime, endTime,
        // location, cancelled list or createdAt. A caller must therefore set bits 2, 8, 16, 32,
        // 128, 256, 512 and 4096, and set 2048 unless it passes a list. Mask 8191 copies
        // everything; 6143, which is 8191 without 2048, swaps in the given cancelled list.
        return new CourseClass(newUuid, title, newSubject, type, repeatType, days, date, startTime, endTime, location, newInstructor, cancelled, createdAt);
    }

    /**
     * Uses the same defaults the serialization constructor picks for absent fields. Start, end and
     * createdAt come from separate now() calls, so they may differ slightly.
     */
    public CourseClass() {
        this(null, "", null, ClassType.DEFAULT, RepeatType.DEFAULT, EmptyList.INSTANCE, null, LocalTime.now(), LocalTime.now(), "", null, EmptyList.INSTANCE, LocalDateTime.now());
    }

    /**
     * uuid, subject, date and instructor may be null; every other argument is checked and throws
     * when null. Both copy methods and the no-argument constructor end up here.
     */
    public CourseClass(String uuid, String title, Subject subject, ClassType classType, RepeatType repeatType, List days, LocalDate date, LocalTime startTime, LocalTime endTime, String location, Instructor instructor, List cancelledEventUuids, LocalDateTime createdAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(classType, "classType");
        Intrinsics.checkNotNullParameter(repeatType, "repeatType");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(cancelledEventUuids, "cancelledEventUuids");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.uuid = uuid;
        this.title = title;
        this.subject = subject;
        this.type = classType;
        this.repeatType = repeatType;
        this.days = days;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.location = location;
        this.instructor = instructor;
        this.cancelledEventUuids = cancelledEventUuids;
        this.createdAt = createdAt;
        // Computed last from the uuid argument, so uuid and uuidHash agree for every instance
        // built here.
        this.uuidHash = SharedUtils.hashString(uuid);
    }

    // Builds a class from a stored document map; a non-null id replaces the map's own "id".
    public CourseClass(Map<String, ? extends Object> json, String id) {
        // An explicit id wins. Otherwise "id" is used only when it is a String, so a numeric or
        // Timestamp id gives a null uuid.
        String parsedUuid;
        if (id == null) {
            Object idValue = json.get("id");
            Object rawId;
            // For a String target none of the three isAssignableFrom checks holds, so both
            // branches reduce to one rule: the value if it is a String, otherwise null. Every
            // String, List and Boolean read below follows this pattern; only the date, time and
            // createdAt reads can convert a Timestamp.
            if (idValue != null && idValue instanceof Timestamp) {
                if (String.class.isAssignableFrom(LocalDate.class)) {
                    parsedUuid = (String) (Object) AppUtils.toLocalDate((Timestamp) idValue);
                } else if (String.class.isAssignableFrom(LocalTime.class)) {
                    parsedUuid = (String) (Object) AppUtils.toLocalTime((Timestamp) idValue);
                } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                    parsedUuid = (String) (Object) AppUtils.toLocalDateTime((Timestamp) idValue);
                } else {
                    rawId = json.get("id");
                    parsedUuid = (String) (!(rawId instanceof String) ? null : rawId);
                }
            } else {
                rawId = json.get("id");
                parsedUuid = (String) (!(rawId instanceof String) ? null : rawId);
            }
        } else {
            parsedUuid = id;
        }
        Object titleValue = json.get("title");
        String parsedTitle;
        Object rawTitle;
        if (titleValue != null && titleValue instanceof Timestamp) {
            if (String.class.isAssignableFrom(LocalDate.class)) {
                parsedTitle = (String) (Object) AppUtils.toLocalDate((Timestamp) titleValue);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
                parsedTitle = (String) (Object) AppUtils.toLocalTime((Timestamp) titleValue);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                parsedTitle = (String) (Object) AppUtils.toLocalDateTime((Timestamp) titleValue);
            } else {
                rawTitle = json.get("title");
                parsedTitle = (String) (!(rawTitle instanceof String) ? null : rawTitle);
            }
        } else {
            rawTitle = json.get("title");
            parsedTitle = (String) (!(rawTitle instanceof String) ? null : rawTitle);
        }
        // A missing or non-String title becomes the empty string, which keeps title non-null.
        String title = parsedTitle == null ? "" : parsedTitle;
        Map courseMap = AppUtils.getMapValue("course", json);
        // Subject is built only when "course" yields a map. The same course map is consulted again
        // below for inherited location and instructor.
        Subject subject = courseMap != null ? new Subject(courseMap, null) : null;
        Object typeValue = json.get("type");
        String typeName;
        Object rawType;
        if (typeValue != null && typeValue instanceof Timestamp) {
            if (String.class.isAssignableFrom(LocalDate.class)) {
                typeName = (String) (Object) AppUtils.toLocalDate((Timestamp) typeValue);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
                typeName = (String) (Object) AppUtils.toLocalTime((Timestamp) typeValue);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                typeName = (String) (Object) AppUtils.toLocalDateTime((Timestamp) typeValue);
            } else {
                rawType = json.get("type");
                typeName = (String) (!(rawType instanceof String) ? null : rawType);
            }
        } else {
            rawType = json.get("type");
            typeName = (String) (!(rawType instanceof String) ? null : rawType);
        }
        // Linear search over ClassType.all for the first entry whose type string equals the stored
        // name. Intrinsics.areEqual tolerates null, so a missing "type" matches only an entry
        // whose type is itself null. When the list is exhausted, candidateType is null and DEFAULT
        // applies.
        Iterator typeIterator = ClassType.all.iterator();
        Object candidateType;
        do {
            if (!typeIterator.hasNext()) {
                candidateType = null;
                break;
            }
            candidateType = typeIterator.next();
        } while (!Intrinsics.areEqual(((ClassType) candidateType).type, typeName));
        ClassType classType = (ClassType) candidateType;
        if (classType == null) {
            classType = ClassType.DEFAULT;
        }
        Object repeatsValue = json.get("repeats");
        String repeatName;
        Object rawRepeats;
        if (repeatsValue != null && repeatsValue instanceof Timestamp) {
            if (String.class.isAssignableFrom(LocalDate.class)) {
                repeatName = (String) (Object) AppUtils.toLocalDate((Timestamp) repeatsValue);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
                repeatName = (String) (Object) AppUtils.toLocalTime((Timestamp) repeatsValue);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                repeatName = (String) (Object) AppUtils.toLocalDateTime((Timestamp) repeatsValue);
            } else {
                rawRepeats = json.get("repeats");
                repeatName = (String) (!(rawRepeats instanceof String) ? null : rawRepeats);
            }
        } else {
            rawRepeats = json.get("repeats");
            repeatName = (String) (!(rawRepeats instanceof String) ? null : rawRepeats);
        }
        // Same search over RepeatType.all, comparing each entry's value with the stored "repeats"
        // name.
        Iterator repeatIterator = RepeatType.all.iterator();
        Object candidateRepeat;
        do {
            if (!repeatIterator.hasNext()) {
                candidateRepeat = null;
                break;
            }
            candidateRepeat = repeatIterator.next();
        } while (!Intrinsics.areEqual(((RepeatType) candidateRepeat).value, repeatName));
        RepeatType repeatType = (RepeatType) candidateRepeat;
        // With no matching repeat value, the presence of a date picks the rule: {"date":
        // someTimestamp} gives ONCE and {} gives EVERY_WEEK. The check looks at the raw entry, so
        // a non-null date of an unusable type still selects ONCE while the date field ends up
        // null.
        if (repeatType == null) {
            if (json.containsKey("date") && json.get("date") != null) {
                repeatType = RepeatType.ONCE;
            } else {
                repeatType = RepeatType.EVERY_WEEK;
            }
        }
        Object daysValue = json.get("days");
        List dayNames;
        Object rawDays;
        if (daysValue != null && daysValue instanceof Timestamp) {
            if (List.class.isAssignableFrom(LocalDate.class)) {
                dayNames = (List) (Object) AppUtils.toLocalDate((Timestamp) daysValue);
            } else if (List.class.isAssignableFrom(LocalTime.class)) {
                dayNames = (List) (Object) AppUtils.toLocalTime((Timestamp) daysValue);
            } else if (List.class.isAssignableFrom(LocalDateTime.class)) {
                dayNames = (List) (Object) AppUtils.toLocalDateTime((Timestamp) daysValue);
            } else {
                rawDays = json.get("days");
                dayNames = (List) (!(rawDays instanceof List) ? null : rawDays);
            }
        } else {
            rawDays = json.get("days");
            dayNames = (List) (!(rawDays instanceof List) ? null : rawDays);
        }
        List days;
        // Each element must be a String. Names are upper-cased with Locale.ENGLISH so the result
        // does not depend on the device locale, turning "monday" into "MONDAY" to match the
        // DayOfWeek constant names. A null element throws in toUpperCase, and a short form such as
        // "Mon" makes DayOfWeek.valueOf throw IllegalArgumentException.
        if (dayNames != null) {
            Iterable names = (Iterable) dayNames;
            // Presized to the source size, or to 10 when the source is not a Collection.
            ArrayList upperNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
            for (String dayName : (Iterable<String>) names) {
                Locale locale = Locale.ENGLISH;
                String upperCase = dayName.toUpperCase(locale);
                upperNames.add(upperCase);
            }
            Iterable distinctNames = (Iterable) hf.m_2.H0(hf.m_2.L0(upperNames));
            ArrayList dayValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctNames, 10));
            days = dayValues;
            for (String dayName : (Iterable<String>) distinctNames) {
                dayValues.add(DayOfWeek.valueOf(dayName));
            }
        } else {
            days = null;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        // A missing or non-List "days" entry becomes the shared empty list.
        if (days == null) {
            days = emptyList;
        }
        Object dateValue = json.get("date");
        Object rawDate;
        LocalDate date;
        if (dateValue != null && dateValue instanceof Timestamp) {
            // This first check is always true, so a Timestamp date is always converted with
            // toLocalDate.
            if (LocalDate.class.isAssignableFrom(LocalDate.class)) {
                date = AppUtils.toLocalDate((Timestamp) dateValue);
            } else if (LocalDate.class.isAssignableFrom(LocalTime.class)) {
                date = (LocalDate) (Object) AppUtils.toLocalTime((Timestamp) dateValue);
            } else if (LocalDate.class.isAssignableFrom(LocalDateTime.class)) {
                date = (LocalDate) (Object) AppUtils.toLocalDateTime((Timestamp) dateValue);
            } else {
                rawDate = json.get("date");
                date = (LocalDate) (!(rawDate instanceof LocalDate) ? null : rawDate);
            }
        } else {
            // A non-Timestamp date is kept only if it is already a LocalDate; a date written as a
            // String gives null.
            rawDate = json.get("date");
            date = (LocalDate) (!(rawDate instanceof LocalDate) ? null : rawDate);
        }
        Object startValue = json.get("startTime");
        LocalTime parsedStart;
        Object rawStart;
        if (startValue != null && startValue instanceof Timestamp) {
            if (LocalTime.class.isAssignableFrom(LocalDate.class)) {
                parsedStart = (LocalTime) (Object) AppUtils.toLocalDate((Timestamp) startValue);
            } else if (LocalTime.class.isAssignableFrom(LocalTime.class)) {
                // For start and end, only the LocalTime branch can apply to a Timestamp. A plain
                // value must already be a LocalTime.
                parsedStart = AppUtils.toLocalTime((Timestamp) startValue);
            } else if (LocalTime.class.isAssignableFrom(LocalDateTime.class)) {
                parsedStart = (LocalTime) (Object) AppUtils.toLocalDateTime((Timestamp) startValue);
            } else {
                rawStart = json.get("startTime");
                parsedStart = (LocalTime) (!(rawStart instanceof LocalTime) ? null : rawStart);
            }
        } else {
            rawStart = json.get("startTime");
            // A plain value is kept only if it is already a LocalTime; anything else reaches
            // AppUtils.orNowTime as null, and that call produces the stored start.
            parsedStart = (LocalTime) (!(rawStart instanceof LocalTime) ? null : rawStart);
        }
        LocalTime startTime = AppUtils.orNowTime(parsedStart);
        Object endValue = json.get("endTime");
        LocalTime parsedEnd;
        Object rawEnd;
        if (endValue != null && endValue instanceof Timestamp) {
            if (LocalTime.class.isAssignableFrom(LocalDate.class)) {
                parsedEnd = (LocalTime) (Object) AppUtils.toLocalDate((Timestamp) endValue);
            } else if (LocalTime.class.isAssignableFrom(LocalTime.class)) {
                parsedEnd = AppUtils.toLocalTime((Timestamp) endValue);
            } else if (LocalTime.class.isAssignableFrom(LocalDateTime.class)) {
                parsedEnd = (LocalTime) (Object) AppUtils.toLocalDateTime((Timestamp) endValue);
            } else {
                rawEnd = json.get("endTime");
                parsedEnd = (LocalTime) (!(rawEnd instanceof LocalTime) ? null : rawEnd);
            }
        } else {
            rawEnd = json.get("endTime");
            parsedEnd = (LocalTime) (!(rawEnd instanceof LocalTime) ? null : rawEnd);
        }
        LocalTime endTime = AppUtils.orNowTime(parsedEnd);
        Object locationInheritedValue = json.get("isLocationInherited");
        Boolean isLocationInherited;
        Object rawLocationInherited;
        if (locationInheritedValue != null && locationInheritedValue instanceof Timestamp) {
            if (Boolean.class.isAssignableFrom(LocalDate.class)) {
                isLocationInherited = (Boolean) (Object) AppUtils.toLocalDate((Timestamp) locationInheritedValue);
            } else if (Boolean.class.isAssignableFrom(LocalTime.class)) {
                isLocationInherited = (Boolean) (Object) AppUtils.toLocalTime((Timestamp) locationInheritedValue);
            } else if (Boolean.class.isAssignableFrom(LocalDateTime.class)) {
                isLocationInherited = (Boolean) (Object) AppUtils.toLocalDateTime((Timestamp) locationInheritedValue);
            } else {
                rawLocationInherited = json.get("isLocationInherited");
                isLocationInherited = (Boolean) (!(rawLocationInherited instanceof Boolean) ? null : rawLocationInherited);
            }
        } else {
            rawLocationInherited = json.get("isLocationInherited");
            isLocationInherited = (Boolean) (!(rawLocationInherited instanceof Boolean) ? null : rawLocationInherited);
        }
        // Inheritance counts only when the flag is the Boolean true. A String "true" or a missing
        // flag reads the class's own "location" instead.
        Boolean trueValue = Boolean.TRUE;
        String location;
        // Example: {"isLocationInherited": true, "location": "Room 4", "course": {"location":
        // "Hall B"}} yields "Hall B". Without a course map it yields "", and the class's own
        // location is ignored.
        if (Intrinsics.areEqual(isLocationInherited, trueValue)) {
            // The location comes from the parent course.
            Map courseForLocation = AppUtils.getMapValue("course", json);
            if (courseForLocation != null) {
                Object locationValue = courseForLocation.get("location");
                Object rawLocation;
                if (locationValue != null && locationValue instanceof Timestamp) {
                    if (String.class.isAssignableFrom(LocalDate.class)) {
                        location = (String) (Object) AppUtils.toLocalDate((Timestamp) locationValue);
                    } else if (String.class.isAssignableFrom(LocalTime.class)) {
                        location = (String) (Object) AppUtils.toLocalTime((Timestamp) locationValue);
                    } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                        location = (String) (Object) AppUtils.toLocalDateTime((Timestamp) locationValue);
                    } else {
                        rawLocation = courseForLocation.get("location");
                        location = (String) (!(rawLocation instanceof String) ? null : rawLocation);
                    }
                } else {
                    rawLocation = courseForLocation.get("location");
                    location = (String) (!(rawLocation instanceof String) ? null : rawLocation);
                }
            } else {
                location = null;
            }
            if (location == null) {
                location = "";
            }
        } else {
            Object locationValue = json.get("location");
            Object rawLocation;
            if (locationValue != null && locationValue instanceof Timestamp) {
                if (String.class.isAssignableFrom(LocalDate.class)) {
                    location = (String) (Object) AppUtils.toLocalDate((Timestamp) locationValue);
                } else if (String.class.isAssignableFrom(LocalTime.class)) {
                    location = (String) (Object) AppUtils.toLocalTime((Timestamp) locationValue);
                } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                    location = (String) (Object) AppUtils.toLocalDateTime((Timestamp) locationValue);
                } else {
                    rawLocation = json.get("location");
                    location = (String) (!(rawLocation instanceof String) ? null : rawLocation);
                }
            } else {
                rawLocation = json.get("location");
                location = (String) (!(rawLocation instanceof String) ? null : rawLocation);
            }
            // A missing or non-String own location also falls back to the empty string, so
            // location is never null here.
            if (location == null) {
                location = "";
            }
        }
        Object instructorInheritedValue = json.get("isInstructorInherited");
        Boolean isInstructorInherited;
        Object rawInstructorInherited;
        if (instructorInheritedValue != null && instructorInheritedValue instanceof Timestamp) {
            if (Boolean.class.isAssignableFrom(LocalDate.class)) {
                isInstructorInherited = (Boolean) (Object) AppUtils.toLocalDate((Timestamp) instructorInheritedValue);
            } else if (Boolean.class.isAssignableFrom(LocalTime.class)) {
                isInstructorInherited = (Boolean) (Object) AppUtils.toLocalTime((Timestamp) instructorInheritedValue);
            } else if (Boolean.class.isAssignableFrom(LocalDateTime.class)) {
                isInstructorInherited = (Boolean) (Object) AppUtils.toLocalDateTime((Timestamp) instructorInheritedValue);
            } else {
                rawInstructorInherited = json.get("isInstructorInherited");
                isInstructorInherited = (Boolean) (!(rawInstructorInherited instanceof Boolean) ? null : rawInstructorInherited);
            }
        } else {
            rawInstructorInherited = json.get("isInstructorInherited");
            isInstructorInherited = (Boolean) (!(rawInstructorInherited instanceof Boolean) ? null : rawInstructorInherited);
        }
        Map instructorMap;
        // A labelled block lets one path leave early with break. When the inherited flag is not
        // true, the "instructor" entry is read as a String and passed to zf.p_2.e0 with
        // "inherited" and false; if that returns false, the own "instructor" map is used and the
        // course lookup is skipped. When "instructor" is itself a map, instructorName is null at
        // that call. A true flag, or a true result, falls through to the course's instructor map.
        instructorLookup: {
            if (!Intrinsics.areEqual(isInstructorInherited, trueValue)) {
                Object instructorValue = json.get("instructor");
                String instructorName;
                Object rawInstructor;
                if (instructorValue != null && instructorValue instanceof Timestamp) {
                    if (String.class.isAssignableFrom(LocalDate.class)) {
                        instructorName = (String) (Object) AppUtils.toLocalDate((Timestamp) instructorValue);
                    } else if (String.class.isAssignableFrom(LocalTime.class)) {
                        instructorName = (String) (Object) AppUtils.toLocalTime((Timestamp) instructorValue);
                    } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
                        instructorName = (String) (Object) AppUtils.toLocalDateTime((Timestamp) instructorValue);
                    } else {
                        rawInstructor = json.get("instructor");
                        instructorName = (String) (!(rawInstructor instanceof String) ? null : rawInstructor);
                    }
                } else {
                    rawInstructor = json.get("instructor");
                    instructorName = (String) (!(rawInstructor instanceof String) ? null : rawInstructor);
                }
                if (!zf.p_2.e0(instructorName, "inherited", false)) {
                    instructorMap = AppUtils.getMapValue("instructor", json);
                    break instructorLookup;
                }
            }
            // The instructor comes from the parent course.
            Map courseForInstructor = AppUtils.getMapValue("course", json);
            if (courseForInstructor != null) {
                instructorMap = AppUtils.getMapValue("instructor", courseForInstructor);
            } else {
                instructorMap = null;
            }
        }
        // Instructor is built only when one of the paths produced a map; otherwise it stays null.
        Instructor instructor = instructorMap != null ? new Instructor(instructorMap, null) : null;
        Object cancelledValue = json.get("cancelledSchedules");
        List cancelled;
        Object rawCancelled;
        if (cancelledValue != null && cancelledValue instanceof Timestamp) {
            if (List.class.isAssignableFrom(LocalDate.class)) {
                cancelled = (List) (Object) AppUtils.toLocalDate((Timestamp) cancelledValue);
            } else if (List.class.isAssignableFrom(LocalTime.class)) {
                cancelled = (List) (Object) AppUtils.toLocalTime((Timestamp) cancelledValue);
            } else if (List.class.isAssignableFrom(LocalDateTime.class)) {
                cancelled = (List) (Object) AppUtils.toLocalDateTime((Timestamp) cancelledValue);
            } else {
                rawCancelled = json.get("cancelledSchedules");
                cancelled = (List) (!(rawCancelled instanceof List) ? null : rawCancelled);
            }
        } else {
            rawCancelled = json.get("cancelledSchedules");
            cancelled = (List) (!(rawCancelled instanceof List) ? null : rawCancelled);
        }
        // Elements are not type-checked, so the stored list is kept as List<String> whatever it
        // holds; a missing or non-List entry becomes the shared empty list.
        if (cancelled == null) {
            cancelled = emptyList;
        }
        Object createdValue = json.get("createdAt");
        LocalDateTime parsedCreatedAt;
        Object rawCreatedAt;
        if (createdValue != null && createdValue instanceof Timestamp) {
            if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
                parsedCreatedAt = (LocalDateTime) (Object) AppUtils.toLocalDate((Timestamp) createdValue);
            } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
                parsedCreatedAt = (LocalDateTime) (Object) AppUtils.toLocalTime((Timestamp) createdValue);
            } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
                // For createdAt only the LocalDateTime branch can apply to a Timestamp.
                parsedCreatedAt = AppUtils.toLocalDateTime((Timestamp) createdValue);
            } else {
                rawCreatedAt = json.get("createdAt");
                parsedCreatedAt = (LocalDateTime) (!(rawCreatedAt instanceof LocalDateTime) ? null : rawCreatedAt);
            }
        } else {
            rawCreatedAt = json.get("createdAt");
            // A non-Timestamp createdAt is kept only if it is already a LocalDateTime; otherwise
            // AppUtils.orNowDateTime receives null below.
            parsedCreatedAt = (LocalDateTime) (!(rawCreatedAt instanceof LocalDateTime) ? null : rawCreatedAt);
        }
        this.uuid = parsedUuid;
        this.title = title;
        this.subject = subject;
        this.type = classType;
        this.repeatType = repeatType;
        this.days = days;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.location = location;
        this.instructor = instructor;
        this.cancelledEventUuids = cancelled;
        this.createdAt = AppUtils.orNowDateTime(parsedCreatedAt);
        // Hashes the resolved uuid, so an explicit id argument, when given, decides uuidHash too.
        this.uuidHash = SharedUtils.hashString(parsedUuid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseClass)) {
            return false;
        }
        CourseClass courseClass = (CourseClass) obj;
        // Compares all thirteen stored fields but not uuidHash, which follows from uuid. type and
        // repeatType are compared by reference. Because createdAt takes part, two instances that
        // differ only in creation time are unequal.
        if (!Intrinsics.areEqual(this.uuid, courseClass.uuid) || !Intrinsics.areEqual(this.title, courseClass.title) || !Intrinsics.areEqual(this.subject, courseClass.subject) || this.type != courseClass.type || this.repeatType != courseClass.repeatType || !Intrinsics.areEqual(this.days, courseClass.days) || !Intrinsics.areEqual(this.date, courseClass.date) || !Intrinsics.areEqual(this.startTime, courseClass.startTime) || !Intrinsics.areEqual(this.endTime, courseClass.endTime) || !Intrinsics.areEqual(this.location, courseClass.location) || !Intrinsics.areEqual(this.instructor, courseClass.instructor) || !Intrinsics.areEqual(this.cancelledEventUuids, courseClass.cancelledEventUuids) || !Intrinsics.areEqual(this.createdAt, courseClass.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String uuid = this.uuid;
        // Uses the usual multiply-by-31 chain over the same thirteen fields equals compares, so
        // equal instances hash alike. A null uuid, subject, date or instructor contributes 0.
        // title and location are folded in through i_2.f with the running value and 31.
        int uuidPart = (uuid == null ? 0 : uuid.hashCode()) * 31;
        int titlePart = com.google.android.material.datepicker.i_2.f(this.title, uuidPart, 31);
        Subject subject = this.subject;
        int subjectPart = (titlePart + (subject == null ? 0 : subject.hashCode())) * 31;
        int typePart = (this.type.hashCode() + subjectPart) * 31;
        int repeatPart = (this.repeatType.hashCode() + typePart) * 31;
        int daysPart = (this.days.hashCode() + repeatPart) * 31;
        LocalDate date = this.date;
        int datePart = (daysPart + (date == null ? 0 : date.hashCode())) * 31;
        int startPart = (this.startTime.hashCode() + datePart) * 31;
        int endPart = (this.endTime.hashCode() + startPart) * 31;
        int locationPart = com.google.android.material.datepicker.i_2.f(this.location, endPart, 31);
        Instructor instructor = this.instructor;
        int instructorPart = (locationPart + (instructor != null ? instructor.hashCode() : 0)) * 31;
        int cancelledPart = (this.cancelledEventUuids.hashCode() + instructorPart) * 31;
        return this.createdAt.hashCode() + cancelledPart;
    }

    @Override
    public String toString() {
        String uuid = this.uuid;
        String title = this.title;
        Subject subject = this.subject;
        ClassType classType = this.type;
        RepeatType repeatType = this.repeatType;
        List<DayOfWeek> days = this.days;
        LocalDate date = this.date;
        LocalTime startTime = this.startTime;
        LocalTime endTime = this.endTime;
        String location = this.location;
        Instructor instructor = this.instructor;
        List<String> cancelledEventUuids = this.cancelledEventUuids;
        LocalDateTime createdAt = this.createdAt;
        // The label reads "Class(" and the type field prints as classType; uuidHash is not shown.
        StringBuilder sb = new StringBuilder("Class(uuid=");
        sb.append(uuid);
        sb.append(", title=");
        sb.append(title);
        sb.append(", subject=");
        sb.append(subject);
        sb.append(", classType=");
        sb.append(classType);
        sb.append(", repeatType=");
        sb.append(repeatType);
        sb.append(", days=");
        sb.append(days);
        sb.append(", date=");
        sb.append(date);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(", location=");
        sb.append(location);
        sb.append(", instructor=");
        sb.append(instructor);
        sb.append(", cancelledEventUuids=");
        sb.append(cancelledEventUuids);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero, meaning none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order below is the wire format: uuid, title, subject marker and body, type,
        // repeatType, day count and names, date, startTime, endTime, location, instructor marker
        // and body, cancelled list, createdAt.
        out.writeString(this.uuid);
        out.writeString(this.title);
        Subject subject = this.subject;
        // A 0 or 1 marker precedes the nested subject so a reader knows whether a body follows.
        // The instructor uses the same scheme below.
        if (subject == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            subject.writeToParcel(out, flags);
        }
        // Enums travel by name(), so the reader must map the names back onto the same constants;
        // renaming a constant breaks that mapping.
        out.writeString(this.type.name());
        out.writeString(this.repeatType.name());
        List<DayOfWeek> list = this.days;
        // The count goes first so a reader knows how many day names follow.
        out.writeInt(list.size());
        Iterator<DayOfWeek> it = list.iterator();
        while (it.hasNext()) {
            out.writeString(it.next().name());
        }
        // date may be null here. The date and time values go through Java serialization rather
        // than a field-by-field format.
        out.writeSerializable(this.date);
        out.writeSerializable(this.startTime);
        out.writeSerializable(this.endTime);
        out.writeString(this.location);
        Instructor instructor = this.instructor;
        if (instructor == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            instructor.writeToParcel(out, flags);
        }
        out.writeStringList(this.cancelledEventUuids);
        out.writeSerializable(this.createdAt);
    }

    /** The same copy for callers that hold the cancelled occurrences as any list. */
    public static CourseClass copy$default(CourseClass source, String uuid, Subject subject, Instructor instructor, List cancelledEventUuids, int mask) {
        // new ArrayList copies the caller's list, so later changes to that list do not reach the
        // result. A null list stays null, and in that case bit 2048 must be set.
        return copy(source, uuid, subject, instructor, cancelledEventUuids == null ? null : new ArrayList(cancelledEventUuids), mask);
    }
}
