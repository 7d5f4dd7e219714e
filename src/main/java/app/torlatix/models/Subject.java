/*
 * Holds one subject as an immutable value that Android can pass in a Parcel, along with a uuidCode
 * derived from its uuid. Four constructors cover different sources: a bit mask of fields read, a
 * direct list of values, an empty subject, and a stored key-value map. The map is read through
 * small static helpers that turn missing or mistyped entries into null, which the constructor
 * mostly replaces with defaults. equals, hashCode and toString cover every field except uuidCode,
 * and writeToParcel writes the same seven fields in declaration order.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;
import app.core.SharedUtils;
import app.util.AppUtils;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import com.google.firebase.Timestamp;

public final class Subject implements Parcelable {

   public static final SubjectCompanion Companion = new SubjectCompanion();
   public static final Parcelable.Creator<Subject> CREATOR = new ParcelableCreator(26);
   /**
    * Slot 2 lines up with color, the only field that gets an entry here; the other seven slots are
    * null.
    */
   public static final kg.b_2[] childSerializers = {null, null, kg.b_2.of(SubjectColor.Companion.serializer()), null, null, null, null, null};
   public final String uuid;
   public final String title;
   public final SubjectColor color;
   public final String location;
   public final Instructor instructor;
   public final String description;
   public final LocalDateTime createdAt;
   /**
    * Derived from uuid with SharedUtils.hashString unless a value was read for it, and left out of
    * equals, hashCode and the parcel.
    */
   public final long uuidCode;


   // Each bit of presentFields marks a field that was read; missing ones take their defaults.
   public Subject(int presentFields, String uuid, String title, SubjectColor color, String location, Instructor instructor,
         String description, LocalDateTime createdAt, long uuidCode) {
      // Bits follow declaration order: 1 is uuid, and so on up to 0x80 for uuidCode. A clear bit
      // gives null for uuid and instructor, an empty string for text, SubjectColor.DEFAULT for
      // color and the current time for createdAt.
      if ((presentFields & 1) == 0) {
         this.uuid = null;
      } else {
         this.uuid = uuid;
      }
      if ((presentFields & 2) == 0) {
         this.title = "";
      } else {
         this.title = title;
      }
      if ((presentFields & 4) == 0) {
         this.color = SubjectColor.DEFAULT;
      } else {
         this.color = color;
      }
      if ((presentFields & 8) == 0) {
         this.location = "";
      } else {
         this.location = location;
      }
      if ((presentFields & 0x10) == 0) {
         this.instructor = null;
      } else {
         this.instructor = instructor;
      }
      if ((presentFields & 0x20) == 0) {
         this.description = "";
      } else {
         this.description = description;
      }
      if ((presentFields & 0x40) == 0) {
         this.createdAt = LocalDateTime.now();
      } else {
         this.createdAt = createdAt;
      }
      // uuidCode falls back to the hash of this.uuid, which is why uuid must be assigned first.
      // With presentFields 0x7F, every field except uuidCode is read, and the code is recomputed
      // from the given uuid.
      if ((presentFields & 0x80) == 0) {
         this.uuidCode = SharedUtils.hashString(this.uuid);
      } else {
         this.uuidCode = uuidCode;
      }
   }

   public Subject(
      String uuid,
      String title,
      SubjectColor color,
      String location,
      Instructor instructor,
      String description,
      LocalDateTime createdAt
   ) {
      // uuid and instructor may be null; the other five values throw if null.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(color, "color");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.uuid = uuid;
      this.title = title;
      this.color = color;
      this.location = location;
      this.instructor = instructor;
      this.description = description;
      this.createdAt = createdAt;
      // Computed here, so uuidCode always matches the uuid that was passed in.
      this.uuidCode = SharedUtils.hashString(uuid);
   }

   public Subject() {
      // Creates a new subject with no uuid, empty text, the default color and the current time as
      // createdAt.
      this(null, "", SubjectColor.DEFAULT, "", null, "", LocalDateTime.now());
   }

   // Builds a subject from a stored map; a given uuid takes the place of the map's "id".
   public Subject(Map map, String uuid) {
      // A non-null uuid argument wins over the map; otherwise the map's "id" entry is read. Text
      // fields missing from the map become empty strings.
      this(uuid != null ? uuid : readString(map, "id"),
            emptyIfNull(readString(map, "title")),
            readColor(map),
            emptyIfNull(readString(map, "location")),
            readInstructor(map),
            emptyIfNull(readString(map, "description")),
            AppUtils.orDefault(readCreatedAt(map)));
   }

   private static String emptyIfNull(String value) {
      return value == null ? "" : value;
   }

   private static String readString(Map map, String key) {
      // A null map reads as null for every key, and emptyIfNull then turns the text fields into
      // empty strings.
      if (map == null) {
         return null;
      }
      Object value = map.get(key);
      if (value != null && value instanceof Timestamp) {
         if (String.class.isAssignableFrom(LocalDate.class)) {
            return (String) (Object) AppUtils.toLocalDate((Timestamp) value);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            return (String) (Object) AppUtils.toLocalTime((Timestamp) value);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            return (String) (Object) AppUtils.toLocalDateTime((Timestamp) value);
         }
      }
      // Only a String value is returned; a missing key or a value of any other type gives null.
      Object raw = map.get(key);
      return (String) (!(raw instanceof String) ? null : raw);
   }

   private static SubjectColor readColor(Map map) {
      // When LookupCompanion.fromKey finds no color, SubjectColor.DEFAULT is used.
      SubjectColor color = LookupCompanion.fromKey(readString(map, "color"));
      if (color == null) {
         color = SubjectColor.DEFAULT;
      }
      return color;
   }

   private static Instructor readInstructor(Map map) {
      Map instructorMap;
      // A missing map, or a map with no nested "instructor" entry, leaves the subject without an
      // instructor.
      if (map != null && (instructorMap = AppUtils.getMap("instructor", map)) != null) {
         return new Instructor(instructorMap, null);
      }
      return null;
   }

   private static LocalDateTime readCreatedAt(Map map) {
      if (map == null) {
         return null;
      }
      Object value = map.get("createdAt");
      if (value != null && value instanceof Timestamp) {
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            return (LocalDateTime) (Object) AppUtils.toLocalDate((Timestamp) value);
         }
         if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            return (LocalDateTime) (Object) AppUtils.toLocalTime((Timestamp) value);
         }
         // A Timestamp is converted with AppUtils.toLocalDateTime.
         if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            return AppUtils.toLocalDateTime((Timestamp) value);
         }
      }
      // A value already stored as a LocalDateTime is returned as it is; any other type or a
      // missing key gives null, which the map constructor hands to AppUtils.orDefault.
      Object raw = map.get("createdAt");
      return raw instanceof LocalDateTime ? (LocalDateTime) raw : null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Subject)) {
         return false;
      } else {
         Subject subject = (Subject)other;
         // uuidCode is not compared, so subjects that differ only in it are equal; color is
         // compared by reference.
         if (!Intrinsics.areEqual(this.uuid, subject.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, subject.title)) {
            return false;
         } else if (this.color != subject.color) {
            return false;
         } else if (!Intrinsics.areEqual(this.location, subject.location)) {
            return false;
         } else if (!Intrinsics.areEqual(this.instructor, subject.instructor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, subject.description)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.createdAt, subject.createdAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      String uuid = this.uuid;
      // Hashes the same seven fields that equals compares, in the same order, and a null uuid or
      // instructor adds 0.
      int result = (uuid == null ? 0 : uuid.hashCode()) * 31;
      result = com.google.android.material.datepicker.i_2.f(this.title, result, 31);
      result = (this.color.hashCode() + result) * 31;
      result = com.google.android.material.datepicker.i_2.f(this.location, result, 31);
      Instructor instructor = this.instructor;
      result = (result + (instructor != null ? instructor.hashCode() : 0)) * 31;
      result = com.google.android.material.datepicker.i_2.f(this.description, result, 31);
      return this.createdAt.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Subject(uuid=" + this.uuid + ", title=" + this.title + ", color=" + this.color + ", location="
            + this.location + ", instructor=" + this.instructor + ", description=" + this.description
            + ", createdAt=" + this.createdAt + ")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // A reader must take the values back in this order. color goes out by name(), and uuidCode
      // is not written.
      out.writeString(this.uuid);
      out.writeString(this.title);
      out.writeString(this.color.name());
      out.writeString(this.location);
      Instructor instructor = this.instructor;
      // A 0/1 presence marker comes first, then the instructor writes its own fields into the same
      // parcel.
      if (instructor == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         instructor.writeToParcel(out, flags);
      }

      out.writeString(this.description);
      // createdAt is written whole through Java serialization.
      out.writeSerializable(this.createdAt);
   }
}
