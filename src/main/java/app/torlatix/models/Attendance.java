/*
 * Holds one attendance record (subject, category, date, optional time, excused flag, notes and
 * creation time) and moves it between three forms: maps that may hold Firebase Timestamp values,
 * Android parcels, and kotlinx serialization. Each constructor ends by setting uuidHash, either by
 * hashing the uuid with SharedUtils.hashString or, in the serializer path, by taking a decoded
 * value. Map reading goes through getMapValue, which converts Timestamp values into java.time
 * types, and getCategory, which matches the stored string against each category's value.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.SharedUtils;
import auth.credential.ParcelableCreator;
import app.util.AppUtils;
import com.google.firebase.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class Attendance implements Parcelable {
   public final String uuid;
   public final Subject subject;
   public final AttendanceCategory category;
   public final LocalDate date;
   public final LocalTime time;
   public final boolean excused;
   public final String notes;
   public final LocalDateTime createdAt;
   /**
    * Not written to the parcel and not part of equals or hashCode, so two records that differ only
    * here compare equal.
    */
   public final long uuidHash;
   public static final AttendanceCompanion Companion;
   public static final Parcelable.Creator<Attendance> CREATOR;
   /**
    * Indexed like the serial elements; only index 2, the category, has an entry, and the rest are
    * null.
    */
   public static final kg.b_2[] childSerializers;

   /**
    * uuid, subject and time may be null; a null category, date, notes or createdAt throws a
    * NullPointerException before any field is set.
    */
   public Attendance(String uuid, Subject subject, AttendanceCategory category, LocalDate date, LocalTime time, boolean excused, String notes, LocalDateTime createdAt) {
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(notes, "notes");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.uuid = uuid;
      this.subject = subject;
      this.category = category;
      this.date = date;
      this.time = time;
      this.excused = excused;
      this.notes = notes;
      this.createdAt = createdAt;
      this.uuidHash = SharedUtils.hashString(uuid);
   }

   // Used by the serializer; every element missing from the seen mask gets its default value.
   public Attendance(int seen, String uuid, Subject subject, AttendanceCategory category, LocalDate date, LocalTime time, boolean excused, String notes, LocalDateTime createdAt, long uuidHash) {
      // Bit n stands for element n in declaration order; e.g. seen = 333 (1+4+8+64+256) keeps
      // uuid, category, date, notes and uuidHash, and defaults subject and time to null, excused
      // to false and createdAt to now.
      if ((seen & 1) == 0) {
         this.uuid = null;
      } else {
         this.uuid = uuid;
      }

      if ((seen & 2) == 0) {
         this.subject = null;
      } else {
         this.subject = subject;
      }

      if ((seen & 4) == 0) {
         this.category = AttendanceCategory.DEFAULT;
      } else {
         this.category = category;
      }

      if ((seen & 8) == 0) {
         // A missing date takes the decoding device's current day, so the same input decoded on
         // different days yields different dates.
         LocalDate today = LocalDate.now();
         Intrinsics.checkNotNullExpressionValue(today, "now(...)");
         this.date = today;
      } else {
         this.date = date;
      }

      if ((seen & 16) == 0) {
         this.time = null;
      } else {
         this.time = time;
      }

      if ((seen & 32) == 0) {
         this.excused = false;
      } else {
         this.excused = excused;
      }

      if ((seen & 64) == 0) {
         this.notes = "";
      } else {
         this.notes = notes;
      }

      if ((seen & 128) == 0) {
         LocalDateTime now = LocalDateTime.now();
         Intrinsics.checkNotNullExpressionValue(now, "now(...)");
         this.createdAt = now;
      } else {
         this.createdAt = createdAt;
      }

      if ((seen & 256) == 0) {
         // Has to run after uuid is assigned because it hashes the field, not the parameter; when
         // bit 1 is clear that field is null.
         this.uuidHash = SharedUtils.hashString(this.uuid);
      } else {
         this.uuidHash = uuidHash;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The write order is the parcel format: uuid, a presence flag with the subject, category
      // name, date, time, excused as 0/1, notes, createdAt. The reading side must consume values
      // in exactly this order.
      out.writeString(this.uuid);
      Subject subject = this.subject;
      // The 0/1 int tells the reader whether a subject follows.
      if (subject == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         subject.writeToParcel(out, flags);
      }

      // Stored by enum constant name, so renaming a constant stops older parcels from reading
      // back.
      out.writeString(category.name());
      // java.time values go through Java serialization; time may be null here.
      out.writeSerializable(date);
      out.writeSerializable(time);
      out.writeInt(excused ? 1 : 0);
      out.writeString(notes);
      out.writeSerializable(createdAt);
   }

   // Copies the attendance; only the fields whose mask bit is set are taken from the original.
   public static Attendance copy(Attendance attendance, String uuid, Subject subject, int mask) {
      // A set bit takes the original's value; e.g. mask 252 (4+8+16+32+64+128) keeps every field
      // but uuid and subject, which come from the arguments.
      if ((mask & 1) != 0) {
         uuid = attendance.uuid;
      }

      if ((mask & 2) != 0) {
         subject = attendance.subject;
      }

      AttendanceCategory category = null;
      if ((mask & 4) != 0) {
         category = attendance.category;
      }

      LocalDate date = null;
      if ((mask & 8) != 0) {
         date = attendance.date;
      }

      LocalTime time = null;
      if ((mask & 16) != 0) {
         time = attendance.time;
      }

      boolean excused = false;
      if ((mask & 32) != 0) {
         excused = attendance.excused;
      }

      String notes = null;
      if ((mask & 64) != 0) {
         notes = attendance.notes;
      }

      LocalDateTime createdAt = null;
      if ((mask & 128) != 0) {
         createdAt = attendance.createdAt;
      }

      // With bit 4, 8, 64 or 128 clear, the matching local stays null and these checks throw, so
      // the mask must include all four.
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(notes, "notes");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      return new Attendance(uuid, subject, category, date, time, excused, notes, createdAt);
   }

   @Override
   public String toString() {
      return "Attendance(uuid=" + this.uuid + ", subject=" + this.subject + ", category=" + this.category + ", date=" + this.date + ", time=" + this.time + ", excused=" + this.excused + ", notes=" + this.notes + ", createdAt=" + this.createdAt + ")";
   }

   @Override
   public int hashCode() {
      // Each field's hash is added and the sum multiplied by 31, null counting as 0. excused
      // contributes 1231 or 1237, as Boolean.hashCode does. uuidHash is left out, consistent with
      // equals.
      int result = (this.uuid == null ? 0 : this.uuid.hashCode()) * 31;
      result = (result + (this.subject == null ? 0 : this.subject.hashCode())) * 31;
      result = (this.category.hashCode() + result) * 31;
      result = (this.date.hashCode() + result) * 31;
      result = ((result + (this.time != null ? this.time.hashCode() : 0)) * 31 + (this.excused ? 1231 : 1237)) * 31;
      result = (this.notes.hashCode() + result) * 31;
      return this.createdAt.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Attendance)) {
         return false;
      } else {
         Attendance attendance = (Attendance)other;
         // Compares the same eight fields as hashCode, with areEqual tolerating nulls; category is
         // an enum, so an identity check suffices.
         if (!Intrinsics.areEqual(this.uuid, attendance.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subject, attendance.subject)) {
            return false;
         } else if (this.category != attendance.category) {
            return false;
         } else if (!Intrinsics.areEqual(this.date, attendance.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.time, attendance.time)) {
            return false;
         } else if (this.excused != attendance.excused) {
            return false;
         } else if (!Intrinsics.areEqual(this.notes, attendance.notes)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.createdAt, attendance.createdAt);
         }
      }
   }

   static {
      Companion = new AttendanceCompanion();
      CREATOR = new ParcelableCreator(14);
      childSerializers = new kg.b_2[]{null, null, kg.b_2.of(AttendanceCategory.Companion.serializer()), null, null, null, null, null, null};
   }

   public Attendance(Map map, String id) {
      // An explicit id wins over the map's "id" entry. A missing subject or time stays null, and
      // an absent or unmatched category becomes DEFAULT. The other absent fields are filled by the
      // AppUtils helpers and orEmpty.
      this(id == null ? getMapValue(map, "id", String.class) : id,
            getSubject(map),
            getCategory(map),
            AppUtils.orToday(getMapValue(map, "date", LocalDate.class)),
            getMapValue(map, "time", LocalTime.class),
            AppUtils.orFalse(getMapValue(map, "excused", Boolean.class)),
            orEmpty(getMapValue(map, "notes", String.class)),
            AppUtils.orNow(getMapValue(map, "createdAt", LocalDateTime.class)));
   }

   // Reads a map value of the given type; a Timestamp is converted when a date or time type is asked for.
   @SuppressWarnings("unchecked")
   private static <T> T getMapValue(Map map, String key, Class<T> type) {
      Object value = map.get(key);
      // Only date and time types trigger conversion; for any other requested type a Timestamp
      // falls through and, not being an instance of it, yields null.
      if (value != null && value instanceof Timestamp) {
         if (type.isAssignableFrom(LocalDate.class)) {
            return (T) AppUtils.toLocalDate((Timestamp) value);
         } else if (type.isAssignableFrom(LocalTime.class)) {
            return (T) AppUtils.toLocalTime((Timestamp) value);
         } else if (type.isAssignableFrom(LocalDateTime.class)) {
            return (T) AppUtils.toLocalDateTime((Timestamp) value);
         }
      }
      Object other = map.get(key);
      // A value of the wrong type, such as a number stored under "notes", comes back as null
      // instead of throwing.
      return type.isInstance(other) ? (T) other : null;
   }

   private static Subject getSubject(Map map) {
      // The subject is built from the nested "course" map with a null id; when getMap finds no
      // such map, the subject is null.
      Map course = AppUtils.getMap("course", map);
      return course != null ? new Subject(course, null) : null;
   }

   // Looks the category up by its stored value, falling back to the default one.
   private static AttendanceCategory getCategory(Map map) {
      String mapCategory = getMapValue(map, "category", String.class);
      Iterator iterator = AttendanceCategory.entries.iterator();
      AttendanceCategory found = null;
      while (iterator.hasNext()) {
         AttendanceCategory it = (AttendanceCategory) iterator.next();
         // Matches on each constant's value field rather than its name; the first match wins, and
         // an unknown string leaves found null.
         if (Intrinsics.areEqual(it.value, mapCategory)) {
            found = it;
            break;
         }
      }

      if (found == null) {
         found = AttendanceCategory.DEFAULT;
      }
      return found;
   }

   private static String orEmpty(String value) {
      return value == null ? "" : value;
   }
}
