/*
 * Holds an instructor's profile and moves it between three forms: a map of loosely typed
 * properties, a bit-mask constructor fed by a field-by-field decoder, and an Android Parcel. Every
 * construction path computes id from SharedUtils.hashString of the uuid, unless the mask
 * constructor is given an id explicitly. Equality and hashing cover every field except id. The
 * static block lines up eleven child serializers with the field order.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;
import app.core.SharedUtils;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;
import com.google.firebase.Timestamp;
import auth.credential.ParcelableCreator;
import app.util.AppUtils;

public final class Instructor implements Parcelable {
    /**
     * Unpacking from a Parcel is delegated to a shared creator type.
     */
    public static final Parcelable.Creator<Instructor> CREATOR = new ParcelableCreator(21);
    public final String uuid;
    public final Avatar avatar;
    public final String name;
    public final String specialization;
    public final String officeLocation;
    public final String officeHours;
    public final List emails;
    public final List phones;
    public final List urls;
    public final LocalDateTime createdAt;
    /**
     * Derived from uuid rather than supplied, except through the mask constructor; a null uuid
     * still goes to hashString.
     */
    public final long id;
    public static final InstructorCompanion Companion;
    public static final kg.b_2[] childSerializers;
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    /**
     * Compares ten fields and leaves out id, which is derived from uuid. Avatar is compared by
     * reference, which works because avatar values are enum constants.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Instructor)) {
            return false;
        } else {
            Instructor that = (Instructor) o;
            if (! hf.z_2.g(this.uuid, that.uuid)) {
                return false;
            } else if (this.avatar != that.avatar) {
                return false;
            } else if (! hf.z_2.g(this.name, that.name)) {
                return false;
            } else if (! hf.z_2.g(this.specialization, that.specialization)) {
                return false;
            } else if (! hf.z_2.g(this.officeLocation, that.officeLocation)) {
                return false;
            } else if (! hf.z_2.g(this.officeHours, that.officeHours)) {
                return false;
            } else if (! hf.z_2.g(this.emails, that.emails)) {
                return false;
            } else if (! hf.z_2.g(this.phones, that.phones)) {
                return false;
            } else if (! hf.z_2.g(this.urls, that.urls)) {
                return false;
            } else if (! hf.z_2.g(this.createdAt, that.createdAt)) {
                return false;
            } else {
                return true;
            }
        }
    }
    
    @Override
    public final int hashCode() {
        // Folds in the same fields as equals, again without id, so equal instructors hash alike.
        // uuid and avatar may be null, while the list and createdAt fields are dereferenced
        // directly.
        int $result = this.uuid != null ? this.uuid.hashCode() : 0;
        $result = ($result * 31 + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31;
        $result = com.google.android.material.datepicker.i_2.f(this.name, $result, 31);
        $result = com.google.android.material.datepicker.i_2.f(this.specialization, $result, 31);
        $result = com.google.android.material.datepicker.i_2.f(this.officeLocation, $result, 31);
        $result = com.google.android.material.datepicker.i_2.f(this.officeHours, $result, 31);
        $result = (this.emails.hashCode() + $result) * 31;
        $result = (this.phones.hashCode() + $result) * 31;
        $result = (this.urls.hashCode() + $result) * 31;
        $result = this.createdAt.hashCode() + $result;
        return $result;
    }
    
    @Override
    public final String toString() {
        return "Instructor(uuid=" + this.uuid + ", avatar=" + this.avatar + ", name=" + this.name + ", specialization=" + this.specialization + ", officeLocation=" + this.officeLocation + ", officeHours=" + this.officeHours + ", emails=" + this.emails + ", phones=" + this.phones + ", urls=" + this.urls + ", createdAt=" + this.createdAt + ")";
    }
    
    
    /**
     * Writes ten fields in declaration order, and id is not written at all. Avatar goes as a 0 or
     * 1 presence flag followed by its constant name. Whatever reads this Parcel must follow the
     * same order.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        hf.z_2.p(out, "out");
        out.writeString(this.uuid);
        if (this.avatar == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.avatar.name());
        }
        out.writeString(this.name);
        out.writeString(this.specialization);
        out.writeString(this.officeLocation);
        out.writeString(this.officeHours);
        out.writeStringList(this.emails);
        out.writeStringList(this.phones);
        out.writeStringList(this.urls);
        out.writeSerializable(this.createdAt);
    }
    
    // Each bit of seen1 marks a field that was present; absent fields take their defaults.
    public Instructor(int seen1, String uuid, Avatar avatar, String name, String specialization, String officeLocation, String officeHours, List emails, List phones, List urls, LocalDateTime createdAt, long id) {
        // For example, seen1 = 1 | 4 = 5 keeps uuid and name and leaves avatar null. It also
        // empties the other strings and lists, stamps createdAt with the current time and hashes
        // uuid into id.
        if ((seen1 & 1) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
        if ((seen1 & 2) == 0) {
            this.avatar = null;
        } else {
            this.avatar = avatar;
        }
        if ((seen1 & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen1 & 8) == 0) {
            this.specialization = "";
        } else {
            this.specialization = specialization;
        }
        if ((seen1 & 16) == 0) {
            this.officeLocation = "";
        } else {
            this.officeLocation = officeLocation;
        }
        if ((seen1 & 32) == 0) {
            this.officeHours = "";
        } else {
            this.officeHours = officeHours;
        }
        // All three list defaults share this one hf.o_2.a instance.
        List emptyList = hf.o_2.a;
        if ((seen1 & 64) == 0) {
            this.emails = emptyList;
        } else {
            this.emails = emails;
        }
        if ((seen1 & 128) == 0) {
            this.phones = emptyList;
        } else {
            this.phones = phones;
        }
        if ((seen1 & 256) == 0) {
            this.urls = emptyList;
        } else {
            this.urls = urls;
        }
        if ((seen1 & 512) == 0) {
            // A missing createdAt becomes the moment of decoding, so two decodes of the same input
            // can differ in this field and therefore in equals.
            LocalDateTime now = LocalDateTime.now();
            hf.z_2.o(now, "now(...)");
            this.createdAt = now;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen1 & 1024) == 0) {
            // Reads this.uuid, so it must stay after the uuid assignment above; a missing id is
            // recomputed rather than left zero.
            this.id = SharedUtils.hashString(this.uuid);
        } else {
            this.id = id;
        }
    }
    
    /**
     * Fills every field from the arguments and derives id from uuid, so callers cannot set id
     * through this path.
     */
    public Instructor(String uuid, Avatar avatar, String name, String specialization, String officeLocation, String officeHours, List emails, List phones, List urls, LocalDateTime createdAt) {
        hf.z_2.p(name, "name");
        hf.z_2.p(specialization, "specialization");
        hf.z_2.p(officeLocation, "officeLocation");
        hf.z_2.p(officeHours, "officeHours");
        hf.z_2.p(emails, "emails");
        hf.z_2.p(phones, "phones");
        hf.z_2.p(urls, "urls");
        hf.z_2.p(createdAt, "createdAt");
        this.uuid = uuid;
        this.avatar = avatar;
        this.name = name;
        this.specialization = specialization;
        this.officeLocation = officeLocation;
        this.officeHours = officeHours;
        this.emails = emails;
        this.phones = phones;
        this.urls = urls;
        this.createdAt = createdAt;
        this.id = SharedUtils.hashString(this.uuid);
    }
    
    /**
     * Builds from a key-value map, using the id argument when it is non-null and the map's "id"
     * entry otherwise. Several keys differ from field names: affiliation fills specialization,
     * officeLocations fills officeLocation and websites fills urls. Missing or mistyped strings
     * become empty and lists become hf.o_2.a. Avatar and createdAt pass through
     * SharedUtils.findAvatar and AppUtils.orNowDateTime with a null fallback.
     */
    public Instructor(Map<String, ? extends Object> map, String id) {
        this(id == null ? readProperty(map, "id", String.class, null) : id,
                SharedUtils.findAvatar(readProperty(map, "avatar", String.class, null)),
                readProperty(map, "name", String.class, ""),
                readProperty(map, "affiliation", String.class, ""),
                readProperty(map, "officeLocations", String.class, ""),
                readProperty(map, "officeHours", String.class, ""),
                readProperty(map, "emails", List.class, hf.o_2.a),
                readProperty(map, "phones", List.class, hf.o_2.a),
                readProperty(map, "websites", List.class, hf.o_2.a),
                AppUtils.orNowDateTime(readProperty(map, "createdAt", LocalDateTime.class, null)));
    }
    
    // Reads a map entry as the given type; Timestamp entries are converted when a date or time type is asked for.
    private static <T> T readProperty(Map<String, ? extends Object> map, String key, Class<T> type, T fallback) {
        Object value = map.get(key);
        T result;
        if (value != null && value instanceof Timestamp) {
            // A Timestamp is converted only when a date or time type is requested; otherwise it
            // passes through the same instance check as any other value.
            if (type.isAssignableFrom(LocalDate.class)) {
                // The test asks whether the requested type accepts LocalDate, so a request for
                // Object.class also lands here and gets a LocalDate.
                result = (T) (Object) AppUtils.toLocalDate((Timestamp) value);
            } else if (type.isAssignableFrom(LocalTime.class)) {
                result = (T) (Object) AppUtils.toLocalTime((Timestamp) value);
            } else if (type.isAssignableFrom(LocalDateTime.class)) {
                result = (T) (Object) AppUtils.toLocalDateTime((Timestamp) value);
            } else {
                Object raw = map.get(key);
                // For example, a Timestamp read with List.class fails isInstance and gives null,
                // so the caller's empty-list fallback is returned.
                result = type.isInstance(raw) ? (T) raw : null;
            }
        } else {
            Object raw = map.get(key);
            // Non-Timestamp values are cast without conversion, so a LocalDateTime stored directly
            // in the map is returned as is for createdAt.
            result = type.isInstance(raw) ? (T) raw : null;
        }
        // A missing key, a value of the wrong type, or a Timestamp requested as a type it is not
        // all end here as null and yield the fallback.
        return result == null ? fallback : result;
    }
    
    
    
    static {
        // Slot positions match field declaration order, with uuid at 0 through id at 10. Only
        // avatar and the three list fields get entries; the rest stay null.
        Companion = new InstructorCompanion();
        kg.b_2[] serializers = new kg.b_2[11];
        serializers[0] = null;
        // The Avatar serializer is keyed by a fully qualified name string and the full values()
        // array.
        serializers[1] = AppUtils.createEnumSerializer("com.valmevel.torlatix.models.Avatar", Avatar.values());
        serializers[2] = null;
        serializers[3] = null;
        serializers[4] = null;
        serializers[5] = null;
        // emails, phones and urls each get their own wrapper around the same element serializer.
        serializers[6] = new ng.c_2(ng.z0_2.a);
        serializers[7] = new ng.c_2(ng.z0_2.a);
        serializers[8] = new ng.c_2(ng.z0_2.a);
        serializers[9] = null;
        serializers[10] = null;
        childSerializers = serializers;
    }
}
