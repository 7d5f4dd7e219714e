/*
 * Holds one grade as an immutable value and moves it between a stored map, a decoded form, a
 * Parcel and modified copies. Three constructors fill the same fields. The mask constructor is
 * used when decoding and fills defaults for absent fields. The nine-argument constructor takes
 * values as given. The map constructor reads entries through readValue and the find helpers, then
 * delegates to the nine-argument constructor. Each path sets uuidHash from uuid via
 * SharedUtils.hashString unless a decoded hash is supplied, and copy$default and copy rebuild
 * grades through the nine-argument constructor.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;
import kg.KSerializer;
import app.core.SharedUtils;
import app.util.AppUtils;
import com.google.firebase.Timestamp;
import app.performance.GradingSystemCompanion;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

public final class Grade implements Parcelable {
    public final String uuid;
    public final String value;
    public final Subject subject;
    public final java.time.LocalDate date;
    public final GradeType gradeType;
    public final BigDecimal weight;
    public final GradingSystem gradingSystem;
    public final String description;
    public final LocalDateTime createdAt;
    /**
     * Derived from uuid in the nine-argument constructor and in the mask constructor when bit 512
     * is clear; only a decoded value with bit 512 set is stored as given. It is left out of
     * equals, hashCode, toString and writeToParcel.
     */
    public final long uuidHash;

    /**
     * Ten slots, one per field in declaration order, which is also the mask bit order. Only the
     * gradeType slot and the gradingSystem slot hold an entry; the GradingSystem one is built from
     * GradingSystem.values() under a fixed serial name.
     */
    public static final kg.b_2[] childSerializers = new kg.b_2[]{
            null,
            null,
            null,
            null,
            GradeType.Companion.serializer(),
            null,
            AppUtils.createEnumSerializer("com.valmevel.torlatix.models.GradingSystem", GradingSystem.values()),
            null,
            null,
            null};

    // Used by the serializer: every field whose bit is unset in the mask takes its default value.
    public Grade(final int mask, final String uuid, final String value, final Subject subject, final java.time.LocalDate date, final GradeType gradeType, final BigDecimal weight, final GradingSystem gradingSystem, final String description, final LocalDateTime createdAt, final long uuidHash) {
        // Bit n stands for the nth field in declaration order: 1 uuid, 2 value, 4 subject, 8 date,
        // 16 gradeType, 32 weight, 64 gradingSystem, 128 description, 256 createdAt, 512 uuidHash.
        // Example: mask 3 keeps the given uuid and value and gives a fresh Subject, today's date,
        // DEFAULT enums, a null weight, an empty description, the current time and a hash of the
        // given uuid.
        if ((mask & 1) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
        if ((mask & 2) == 0) {
            this.value = "";
        } else {
            this.value = value;
        }
        if ((mask & 4) == 0) {
            this.subject = new Subject();
        } else {
            this.subject = subject;
        }
        if ((mask & 8) == 0) {
            // The date and createdAt defaults are read from the clock at construction, so two
            // grades decoded from the same input without these fields can differ under equals.
            this.date = LocalDate.now();
        } else {
            this.date = date;
        }
        if ((mask & 16) == 0) {
            this.gradeType = GradeType.DEFAULT;
        } else {
            this.gradeType = gradeType;
        }
        if ((mask & 32) == 0) {
            this.weight = null;
        } else {
            this.weight = weight;
        }
        if ((mask & 64) == 0) {
            this.gradingSystem = GradingSystem.DEFAULT;
        } else {
            this.gradingSystem = gradingSystem;
        }
        if ((mask & 128) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((mask & 256) == 0) {
            this.createdAt = LocalDateTime.now();
        } else {
            this.createdAt = createdAt;
        }
        if ((mask & 512) == 0) {
            // This step runs after uuid is assigned, so it hashes the final uuid, which is null
            // when bit 1 is clear; moving it above the uuid branch would hash an unset field.
            this.uuidHash = SharedUtils.hashString(this.uuid);
        } else {
            this.uuidHash = uuidHash;
        }
    }

    /**
     * Stores every argument as given with no null checks and always derives uuidHash from the uuid
     * argument.
     */
    public Grade(final String uuid, final String value, final Subject subject, final java.time.LocalDate date, final GradeType gradeType, final BigDecimal weight, final GradingSystem gradingSystem, final String description, final LocalDateTime createdAt) {
        this.uuid = uuid;
        this.value = value;
        this.subject = subject;
        this.date = date;
        this.gradeType = gradeType;
        this.weight = weight;
        this.gradingSystem = gradingSystem;
        this.description = description;
        this.createdAt = createdAt;
        this.uuidHash = SharedUtils.hashString(uuid);
    }

    /**
     * A non-null providedId wins over the map's "id" entry. Example: {"value":"A","weight":"2"}
     * with providedId "g1" gives uuid "g1", value "A", weight 2, DEFAULT grade type and grading
     * system, and an empty description. A weight stored as a number is not a String, so readValue
     * returns null and weight stays null; non-numeric text makes new BigDecimal throw
     * NumberFormatException.
     */
    public Grade(final Map map, final String providedId) {
        this(providedId == null ? readValue(map, "id", String.class) : providedId,
                orEmpty(readValue(map, "value", String.class)),
                new Subject(AppUtils.getMapValue("course", map), null),
                AppUtils.orToday(readValue(map, "date", java.time.LocalDate.class)),
                findGradeType(readValue(map, "type", String.class)),
                toDecimal(readValue(map, "weight", String.class)),
                findGradingSystem(readValue(map, "gradingSystem", String.class)),
                orEmpty(readValue(map, "description", String.class)),
                AppUtils.orNowDateTime(readValue(map, "createdAt", LocalDateTime.class)));
    }

    // Reads a map entry; Timestamp entries are converted when a date or time type is requested.
    @SuppressWarnings("unchecked")
    private static <T> T readValue(final Map map, final String key, final Class<T> type) {
        // A Timestamp is converted only when a LocalDate, LocalTime or LocalDateTime (or a
        // supertype of one) is requested. Requesting Object therefore gets the LocalDate
        // conversion.
        Object raw = map.get(key);
        // Only a Firebase Timestamp is converted, and the first matching branch decides which of
        // the three conversions runs.
        if (raw != null && raw instanceof Timestamp) {
            if (type.isAssignableFrom(LocalDate.class)) {
                return (T) AppUtils.toLocalDate((Timestamp) raw);
            } else if (type.isAssignableFrom(LocalTime.class)) {
                return (T) AppUtils.toLocalTime((Timestamp) raw);
            } else if (type.isAssignableFrom(LocalDateTime.class)) {
                return (T) AppUtils.toLocalDateTime((Timestamp) raw);
            }
        }
        // Reached when the entry is not a Timestamp or no date or time type matched. An entry of
        // the wrong type, such as a Timestamp requested as String, yields null rather than a
        // ClassCastException, so each caller falls back to its own default.
        Object fallback = map.get(key);
        return type.isInstance(fallback) ? (T) fallback : null;
    }

    private static String orEmpty(final String text) {
        return text == null ? "" : text;
    }

    /**
     * Walks GradeType.ENTRIES in order and stops at the first entry whose key passes the check
     * against the given key. When the iterator runs out, candidate is set to null, so an unmatched
     * key yields DEFAULT.
     */
    private static GradeType findGradeType(final String key) {
        Iterator iterator = GradeType.ENTRIES.iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!hf.z_2.g(((GradeType) candidate).key, key));
        GradeType gradeType = (GradeType) candidate;
        return gradeType == null ? GradeType.DEFAULT : gradeType;
    }

    private static BigDecimal toDecimal(final String text) {
        return text != null ? new BigDecimal(text) : null;
    }

    /**
     * A key that GradingSystemCompanion.fromValue does not resolve falls back to DEFAULT instead
     * of leaving the field null.
     */
    private static GradingSystem findGradingSystem(final String key) {
        GradingSystem gradingSystem = GradingSystemCompanion.fromValue(key);
        return gradingSystem == null ? GradingSystem.DEFAULT : gradingSystem;
    }

    // Fields whose bit is unset in the mask are passed on as null, except id, subject, date and createdAt.
    public static app.torlatix.models.Grade copy$default(final app.torlatix.models.Grade grade, String id, app.torlatix.models.Subject subject, LocalDate date, LocalDateTime createdAt, int mask) {
        // Example: mask 511 sets every bit from 1 to 256, so all nine fields come from grade and
        // the four object arguments are ignored. Mask 0 keeps the four arguments and passes null
        // for value, gradeType, weight, gradingSystem and description.
        if ((mask & 1) != 0) {
            id = grade.uuid;
        }

        String value1 = null;
        if ((mask & 2) != 0) {
            value1 = grade.value;
        }

        if ((mask & 4) != 0) {
            subject = grade.subject;
        }

        if ((mask & 8) != 0) {
            date = grade.date;
        }

        GradeType gradeType1 = null;
        if ((mask & 16) != 0) {
            gradeType1 = grade.gradeType;
        }

        BigDecimal weight = null;
        if ((mask & 32) != 0) {
            weight = grade.weight;
        }

        GradingSystem gradingSystem = null;
        if ((mask & 64) != 0) {
            gradingSystem = grade.gradingSystem;
        }

        String description1 = null;
        if ((mask & 128) != 0) {
            description1 = grade.description;
        }

        if ((mask & 256) != 0) {
            createdAt = grade.createdAt;
        }
        hf.z_2.p(value1, "value");
        hf.z_2.p(subject, "subject");
        hf.z_2.p(date, "date");
        hf.z_2.p(gradeType1, "gradeType");
        hf.z_2.p(gradingSystem, "gradingSystem");
        hf.z_2.p(description1, "description");
        hf.z_2.p(createdAt, "createdAt");
        // The copy goes through the nine-argument constructor, so its uuidHash is recomputed from
        // id rather than taken from grade, and no mask bit controls it.
        return new app.torlatix.models.Grade(id, value1, subject, date, gradeType1, weight, gradingSystem, description1, createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof app.torlatix.models.Grade)) return false;

        final app.torlatix.models.Grade that = (app.torlatix.models.Grade) other;
        // Null-aware comparisons cover the nullable fields, and the two enums compare by identity.
        // These are the same nine fields that hashCode combines, so equal grades hash alike.
        if (!hf.z_2.g(this.uuid, that.uuid)) return false;
        if (!hf.z_2.g(this.value, that.value)) return false;
        if (!hf.z_2.g(this.subject, that.subject)) return false;
        if (!hf.z_2.g(this.date, that.date)) return false;
        if (this.gradeType != that.gradeType) return false;
        if (!hf.z_2.g(this.weight, that.weight)) return false;
        if (this.gradingSystem != that.gradingSystem) return false;
        if (!hf.z_2.g(this.description, that.description)) return false;
        if (!hf.z_2.g(this.createdAt, that.createdAt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only uuid and weight are null-guarded. The other seven fields are dereferenced, so
        // hashing a grade with any of them null throws NullPointerException.
        int result = uuid == null ? 0 : uuid.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + subject.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + gradeType.hashCode();
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        result = 31 * result + gradingSystem.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + createdAt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Grade(uuid=" + uuid + ", value=" + value + ", subject=" + subject + ", date=" + date + ", gradeType=" + gradeType + ", weight=" + weight + ", gradingSystem=" + gradingSystem + ", description=" + description + ", createdAt=" + createdAt + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        // Writes nine values in field order and omits uuidHash. A Parcel is read back strictly in
        // write order, so any reordering here must be matched wherever the grade is read back.
        // Enums are written by name(), so renaming a constant changes the written data.
        out.writeString(uuid);
        out.writeString(value);
        // The subject writes its own data inline between value and date, using the same flags.
        subject.writeToParcel(out, flags);
        out.writeSerializable(date);
        out.writeString(gradeType.name());
        out.writeSerializable(weight);
        out.writeString(gradingSystem.name());
        out.writeString(description);
        out.writeSerializable(createdAt);
    }

    public static final GradeCompanion Companion = new GradeCompanion();
    public static final Parcelable.Creator<app.torlatix.models.Grade> CREATOR = new ParcelableCreator(19);

    /** The same copy under the name the grade form and the grades list use. */
    public static app.torlatix.models.Grade copy(final app.torlatix.models.Grade grade, String id, app.torlatix.models.Subject subject, LocalDate date, LocalDateTime createdAt, int mask) {
        return copy$default(grade, id, subject, date, createdAt, mask);
    }
}
