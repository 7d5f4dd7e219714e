/*
 * Holds one assignment as a value with final fields and moves it between three forms: a map of
 * stored values with an optional document id, an Android Parcel, and kotlinx.serialization output.
 * There are three constructors. The plain one takes every field. The deserialization one takes a
 * presence bitmask and fills absent fields with defaults. The map one coerces each entry to its
 * field's type. All three set id to SharedUtils.hashString of the final uuid, except when
 * deserialization supplies an id. equals and hashCode ignore id, and copy rebuilds an instance
 * field by field from a mask.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.SharedUtils;
import com.google.firebase.Timestamp;
import auth.credential.ParcelableCreator;
import app.util.AppUtils;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class Assignment implements Parcelable {
   public static final AssignmentCompanion Companion = new AssignmentCompanion();
   public static final Parcelable.Creator<Assignment> CREATOR = new ParcelableCreator(12);
   /**
    * Per-field serializer slots in element order; only slot 8, matching attachments, is filled,
    * built around AttachmentSerializer.INSTANCE, and the other slots stay null.
    */
   public static final kg.b_2[] childSerializers = {null, null, null, null, null, null, null, null, new ng.c_2(AttachmentSerializer.INSTANCE), null, null};
   /**
    * May be null; the map constructor leaves it null when there is no documentId and "id" holds no
    * String.
    */
   public final String uuid;
   public final String title;
   public final String description;
   public final Subject subject;
   public final LocalDate dueDate;
   public final LocalDateTime reminder;
   public final boolean isImportant;
   public final boolean isCompleted;
   /**
    * Raw list; writeToParcel casts every element to Attachment.
    */
   public final List attachments;
   public final LocalDateTime createdAt;
   /**
    * Left out of equals, hashCode, toString and the parcel, so two assignments that differ only in
    * id compare equal.
    */
   public final long id;

   // Used by deserialization; each bit of seen marks a field that was present
   public Assignment(int seen, String uuid, String title, String description, Subject subject, LocalDate dueDate,
         LocalDateTime reminder, boolean isImportant, boolean isCompleted, List attachments, LocalDateTime createdAt,
         long id) {
      // Bits follow field order, from 0x1 for uuid to 0x400 for id. Example: seen = 0x3 keeps uuid
      // and title and gives an empty description, a new Subject, today's date, no reminder, both
      // flags false, an empty list and the current time, with id hashed from uuid.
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
         this.description = "";
      } else {
         this.description = description;
      }
      if ((seen & 8) == 0) {
         this.subject = new Subject();
      } else {
         this.subject = subject;
      }
      if ((seen & 0x10) == 0) {
         LocalDate today = LocalDate.now();
         Intrinsics.checkNotNullExpressionValue(today, "now(...)");
         this.dueDate = today;
      } else {
         this.dueDate = dueDate;
      }
      if ((seen & 0x20) == 0) {
         this.reminder = null;
      } else {
         this.reminder = reminder;
      }
      if ((seen & 0x40) == 0) {
         this.isImportant = false;
      } else {
         this.isImportant = isImportant;
      }
      if ((seen & 0x80) == 0) {
         this.isCompleted = false;
      } else {
         this.isCompleted = isCompleted;
      }
      if ((seen & 0x100) == 0) {
         this.attachments = EmptyList.INSTANCE;
      } else {
         this.attachments = attachments;
      }
      if ((seen & 0x200) == 0) {
         LocalDateTime now = LocalDateTime.now();
         Intrinsics.checkNotNullExpressionValue(now, "now(...)");
         this.createdAt = now;
      } else {
         this.createdAt = createdAt;
      }
      if ((seen & 0x400) == 0) {
         // Runs after uuid is assigned, so id is hashed from the uuid kept above; when bit 0x1 was
         // clear, that uuid is null.
         this.id = SharedUtils.hashString(this.uuid);
      } else {
         this.id = id;
      }
   }

   /**
    * uuid and reminder may be null and are not checked. id is always the hash of uuid, so two
    * instances built with the same uuid share an id.
    */
   public Assignment (
    String uuid,
    String title,
    String description, Subject subject,
    LocalDate dueDate, LocalDateTime reminder,
    boolean isImportant, boolean isCompleted, List attachments, LocalDateTime createdAt
   ) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(subject, "subject");
      Intrinsics.checkNotNullParameter(dueDate, "dueDate");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.uuid = uuid;
      this.title = title;
      this.description = description;
      this.subject = subject;
      this.dueDate = dueDate;
      this.reminder = reminder;
      this.isImportant = isImportant;
      this.isCompleted = isCompleted;
      this.attachments = attachments;
      this.createdAt = createdAt;
      this.id = SharedUtils.hashString(uuid);
   }

   // Each bit of mask keeps the matching field of the given assignment
   public static Assignment copy(Assignment assignment, String uuid, String title, Subject subject, LocalDate dueDate,
         LocalDateTime reminder, boolean isImportant, boolean isCompleted, LocalDateTime createdAt, int mask) {
      // Bits match the deserialization constructor, 0x1 uuid to 0x200 createdAt. Example: mask
      // 0x37D keeps everything but title and isCompleted, so copy(a, null, "New", null, null,
      // null, false, true, null, 0x37D) returns a with title "New" and isCompleted true.
      String newUuid = (mask & 1) != 0 ? assignment.uuid : uuid;
      String newTitle;
      if ((mask & 2) != 0) {
         newTitle = assignment.title;
      } else {
         newTitle = title;
      }
      // Description and attachments take no parameter, so only bits 0x4 and 0x100 supply them;
      // with either bit clear the value is null and the check below rejects the call.
      String newDescription;
      if ((mask & 4) != 0) {
         newDescription = assignment.description;
      } else {
         newDescription = null;
      }
      Subject newSubject;
      if ((mask & 8) != 0) {
         newSubject = assignment.subject;
      } else {
         newSubject = subject;
      }
      LocalDate newDueDate;
      if ((mask & 0x10) != 0) {
         newDueDate = assignment.dueDate;
      } else {
         newDueDate = dueDate;
      }
      LocalDateTime newReminder = (mask & 0x20) != 0 ? assignment.reminder : reminder;
      boolean newIsImportant = (mask & 0x40) != 0 ? assignment.isImportant : isImportant;
      boolean newIsCompleted = (mask & 0x80) != 0 ? assignment.isCompleted : isCompleted;
      List newAttachments;
      if ((mask & 0x100) != 0) {
         newAttachments = assignment.attachments;
      } else {
         newAttachments = null;
      }
      LocalDateTime newCreatedAt;
      if ((mask & 0x200) != 0) {
         newCreatedAt = assignment.createdAt;
      } else {
         newCreatedAt = createdAt;
      }
      Intrinsics.checkNotNullParameter(newTitle, "title");
      Intrinsics.checkNotNullParameter(newDescription, "description");
      Intrinsics.checkNotNullParameter(newSubject, "subject");
      Intrinsics.checkNotNullParameter(newDueDate, "dueDate");
      Intrinsics.checkNotNullParameter(newAttachments, "attachments");
      Intrinsics.checkNotNullParameter(newCreatedAt, "createdAt");
      // The new instance hashes newUuid again, so its id follows whichever uuid was chosen.
      return new Assignment(newUuid, newTitle, newDescription, newSubject, newDueDate, newReminder, newIsImportant,
            newIsCompleted, newAttachments, newCreatedAt);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares every field except id in declaration order and stops at the first difference;
      // Intrinsics.areEqual treats two nulls as equal, which covers uuid and reminder.
      if (this == other) {
         return true;
      } else if (!(other instanceof Assignment)) {
         return false;
      } else {
         Assignment that = (Assignment)other;
         if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subject, that.subject)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dueDate, that.dueDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reminder, that.reminder)) {
            return false;
         } else if (this.isImportant != that.isImportant) {
            return false;
         } else if (this.isCompleted != that.isCompleted) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, that.attachments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the same fields as equals with multiplier 31, so equal assignments hash alike. A
      // null uuid or reminder counts as 0, and each flag adds 1231 for true or 1237 for false, the
      // values Boolean.hashCode uses.
      String uuid = this.uuid;
      int result = uuid == null ? 0 : uuid.hashCode();
      int prime = 31;
      result = (result * prime + this.title.hashCode()) * prime + this.description.hashCode();
      result = (result * prime + this.subject.hashCode()) * prime + this.dueDate.hashCode();
      LocalDateTime reminder = this.reminder;
      int reminderHash;
      if (reminder == null) {
         reminderHash = 0;
      } else {
         reminderHash = reminder.hashCode();
      }

      result = (result * prime + reminderHash) * prime;
      int importantHash;
      if (this.isImportant) {
         importantHash = 1231;
      } else {
         importantHash = 1237;
      }

      result = (result + importantHash) * prime;
      int completedHash;
      if (this.isCompleted) {
         completedHash = 1231;
      } else {
         completedHash = 1237;
      }

      return ((result + completedHash) * prime + this.attachments.hashCode()) * prime + this.createdAt.hashCode();
   }

   @Override
   public final String toString() {
      return "Assignment(uuid="+this.uuid+", title="+this.title+", description="+this.description+", subject="+this.subject+", dueDate="+this.dueDate+", reminder="+this.reminder+", isImportant="+this.isImportant+", isCompleted="+this.isCompleted+", attachments="+this.attachments+", createdAt="+this.createdAt+")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Writes in a fixed order: three strings, the subject's own parcel data, dueDate and
      // reminder as Serializable, both flags as 1 or 0, the attachment count followed by each
      // attachment, then createdAt. A reader has to take them back in that order; id is not
      // written.
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.uuid);
      out.writeString(this.title);
      out.writeString(this.description);
      this.subject.writeToParcel(out, flags);
      out.writeSerializable(this.dueDate);
      out.writeSerializable(this.reminder);
      out.writeInt(this.isImportant ? 1 : 0);
      out.writeInt(this.isCompleted ? 1 : 0);
      List attachments = this.attachments;
      // The count goes first so a reader knows how many attachment records follow.
      out.writeInt(attachments.size());
      Iterator iterator = attachments.iterator();

      while(iterator.hasNext()) {
         ((Attachment)iterator.next()).writeToParcel(out, flags);
      }

      out.writeSerializable(this.createdAt);
   }

   /**
    * Each map entry of the wrong type turns into null and then falls back to a default where one
    * exists. A non-null documentId becomes the uuid, and the map's "id" is then not read.
    */
   public Assignment(Map map, String documentId) {
      String uuid;
      if (documentId == null) {
         if (map.get("id") instanceof Timestamp) {
            Object value = map.get("id");
            // String is not assignable from LocalDate, LocalTime or LocalDateTime, so these tests
            // are always false. A Timestamp under "id" therefore reaches the last branch, fails
            // the String test and leaves uuid null. Title and description behave the same way and
            // then become empty strings.
            if (String.class.isAssignableFrom(LocalDate.class)) {
               value = AppUtils.toLocalDate((Timestamp)value);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
               value = AppUtils.toLocalTimeTruncated((Timestamp)value);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
               value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
            } else {
               value = map.get("id");
               if (!(value instanceof String)) {
                  value = null;
               }
            }

            uuid = (String)value;
         } else {
            Object value = map.get("id");
            if (!(value instanceof String)) {
               value = null;
            }

            uuid = (String)value;
         }
      } else {
         uuid = documentId;
      }

      String title;
      Object value;
      if (map.get("title") instanceof Timestamp) {
         value = map.get("title");
         if (String.class.isAssignableFrom(LocalDate.class)) {
            value = AppUtils.toLocalDate((Timestamp)value);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            value = AppUtils.toLocalTimeTruncated((Timestamp)value);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
         } else {
            value = map.get("title");
            if (!(value instanceof String)) {
               value = null;
            }
         }

         title = (String)value;
      } else {
         value = map.get("title");
         if (!(value instanceof String)) {
            value = null;
         }

         title = (String)value;
      }

      // Example: {"title": 42} yields null above and so an empty title.
      if (title == null) {
         title = "";
      }

      String description;
      if (map.get("description") instanceof Timestamp) {
         value = map.get("description");
         if (String.class.isAssignableFrom(LocalDate.class)) {
            value = AppUtils.toLocalDate((Timestamp)value);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            value = AppUtils.toLocalTimeTruncated((Timestamp)value);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
         } else {
            value = map.get("description");
            if (!(value instanceof String)) {
               value = null;
            }
         }

         description = (String)value;
      } else {
         value = map.get("description");
         if (!(value instanceof String)) {
            value = null;
         }

         description = (String)value;
      }

      if (description == null) {
         description = "";
      }

      // The subject is built from the nested "course" entry, looked up through
      // AppUtils.getMapValue.
      Map course = AppUtils.getMapValue("course", map);
      Subject subject = new Subject(course, null);
      LocalDate dueDateValue;
      if (map.get("dueDate") instanceof Timestamp) {
         value = map.get("dueDate");
         // LocalDate is assignable from itself, so a Timestamp due date always goes through
         // AppUtils.toLocalDate.
         if (LocalDate.class.isAssignableFrom(LocalDate.class)) {
            value = AppUtils.toLocalDate((Timestamp)value);
         } else if (LocalDate.class.isAssignableFrom(LocalTime.class)) {
            value = AppUtils.toLocalTimeTruncated((Timestamp)value);
         } else if (LocalDate.class.isAssignableFrom(LocalDateTime.class)) {
            value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
         } else {
            value = map.get("dueDate");
            if (!(value instanceof LocalDate)) {
               value = null;
            }
         }

         dueDateValue = (LocalDate)value;
      } else {
         // A value already of type LocalDate is kept; any other non-Timestamp value becomes null,
         // and AppUtils.orToday then supplies the due date.
         value = map.get("dueDate");
         if (!(value instanceof LocalDate)) {
            value = null;
         }

         dueDateValue = (LocalDate)value;
      }

      LocalDate dueDate = AppUtils.orToday(dueDateValue);
      LocalDateTime reminder;
      if (map.get("reminder") instanceof Timestamp) {
         value = map.get("reminder");
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            value = AppUtils.toLocalDate((Timestamp)value);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            value = AppUtils.toLocalTimeTruncated((Timestamp)value);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            // Only this branch can match, so a Timestamp reminder is converted with
            // toLocalDateTimeTruncated. Any other value that is not a LocalDateTime leaves no
            // reminder.
            value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
         } else {
            value = map.get("reminder");
            if (!(value instanceof LocalDateTime)) {
               value = null;
            }
         }

         reminder = (LocalDateTime)value;
      } else {
         value = map.get("reminder");
         if (!(value instanceof LocalDateTime)) {
            value = null;
         }

         reminder = (LocalDateTime)value;
      }

      boolean isImportant;
      if (map.get("isImportant") instanceof Timestamp) {
         value = map.get("isImportant");
         // Boolean is not assignable from the time classes either, so a Timestamp flag falls
         // through to the Boolean test, becomes null and ends as AppUtils.orFalse(null).
         if (Boolean.class.isAssignableFrom(LocalDate.class)) {
            value = AppUtils.toLocalDate((Timestamp)value);
         } else if (Boolean.class.isAssignableFrom(LocalTime.class)) {
            value = AppUtils.toLocalTimeTruncated((Timestamp)value);
         } else if (Boolean.class.isAssignableFrom(LocalDateTime.class)) {
            value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
         } else {
            value = map.get("isImportant");
            if (!(value instanceof Boolean)) {
               value = null;
            }
         }

         isImportant = AppUtils.orFalse((Boolean)value);
      } else {
         value = map.get("isImportant");
         if (!(value instanceof Boolean)) {
            value = null;
         }

         isImportant = AppUtils.orFalse((Boolean)value);
      }

      boolean isCompleted;
      if (map.get("isCompleted") instanceof Timestamp) {
         value = map.get("isCompleted");
         if (Boolean.class.isAssignableFrom(LocalDate.class)) {
            value = AppUtils.toLocalDate((Timestamp)value);
         } else if (Boolean.class.isAssignableFrom(LocalTime.class)) {
            value = AppUtils.toLocalTimeTruncated((Timestamp)value);
         } else if (Boolean.class.isAssignableFrom(LocalDateTime.class)) {
            value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
         } else {
            value = map.get("isCompleted");
            if (!(value instanceof Boolean)) {
               value = null;
            }
         }

         isCompleted = AppUtils.orFalse((Boolean)value);
      } else {
         value = map.get("isCompleted");
         if (!(value instanceof Boolean)) {
            value = null;
         }

         isCompleted = AppUtils.orFalse((Boolean)value);
      }

      // Attachments are read from the whole map by AppUtils.getAttachments rather than from one
      // key here.
      List attachments = AppUtils.getAttachments(map);
      LocalDateTime createdAtValue;
      if (map.get("createdAt") instanceof Timestamp) {
         value = map.get("createdAt");
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            value = AppUtils.toLocalDate((Timestamp)value);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            value = AppUtils.toLocalTimeTruncated((Timestamp)value);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            // As with reminder, a Timestamp createdAt is converted with toLocalDateTimeTruncated.
            value = AppUtils.toLocalDateTimeTruncated((Timestamp)value);
         } else {
            value = map.get("createdAt");
            if (!(value instanceof LocalDateTime)) {
               value = null;
            }
         }

         createdAtValue = (LocalDateTime)value;
      } else {
         value = map.get("createdAt");
         if (!(value instanceof LocalDateTime)) {
            value = null;
         }

         createdAtValue = (LocalDateTime)value;
      }

      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(subject, "subject");
      Intrinsics.checkNotNullParameter(dueDate, "dueDate");
      // A missing or mistyped createdAt is replaced through AppUtils.orNowDateTime before the null
      // check.
      LocalDateTime createdAt = AppUtils.orNowDateTime(createdAtValue);
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.uuid = uuid;
      this.title = title;
      this.description = description;
      this.subject = subject;
      this.dueDate = dueDate;
      this.reminder = reminder;
      this.isImportant = isImportant;
      this.isCompleted = isCompleted;
      this.attachments = attachments;
      this.createdAt = createdAt;
      // Hashes the uuid set just above, so when documentId supplies the uuid, the id is derived
      // from it.
      this.id = SharedUtils.hashString(this.uuid);
   }

   /** The id derived from the uuid; lists use it as the row's stable id. */
   public final long getHash() {
      return this.id;
   }

   public final LocalDate getDueDate() {
      return this.dueDate;
   }

   public final boolean isCompleted() {
      return this.isCompleted;
   }
}
