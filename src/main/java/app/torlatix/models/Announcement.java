/*
 * Holds one announcement as an immutable value that Android can pass inside a Parcel. Two
 * constructors fill the eleven fields. One takes a bit mask of the fields that were read and gives
 * defaults to the rest. The other takes every value directly and rejects null for the four
 * required strings. equals, hashCode and toString cover all eleven fields, and writeToParcel
 * flattens them in declaration order, with a presence marker before the nullable enum and numbers.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;
import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class Announcement implements Parcelable {

   public static final AnnouncementCompanion Companion = new AnnouncementCompanion();
   public static final Parcelable.Creator<Announcement> CREATOR = new ParcelableCreator(11);
   /**
    * Slot 6 lines up with actionCustom, the only field that gets an entry here; the other ten
    * slots are null.
    */
   public static final kg.b_2[] childSerializers = {null, null, null, null, null, null, kg.b_2.of(ActionType.Companion.serializer()), null, null, null,
         null};
   /**
    * The first four text fields default to an empty string when their bit is clear, and the direct
    * constructor rejects null for them.
    */
   public final String id;
   public final String title;
   public final String message;
   public final String imageUrl;
   /**
    * From action on, every field may be null and is set to null when its bit is clear.
    */
   public final String action;
   public final String actionUrl;
   public final ActionType actionCustom;
   public final String dismiss;
   public final LocalDate endDate;
   public final Integer runTimes;
   public final Integer versionCode;


   // Each bit of presentFields marks a field that was read; missing ones take their defaults.
   public Announcement(int presentFields, String id, String title, String message, String imageUrl, String action,
         String actionUrl, ActionType actionCustom, String dismiss, LocalDate endDate, Integer runTimes,
         Integer versionCode) {
      // Bits follow declaration order: 1 is id, 2 title, 4 message, 8 imageUrl, and so on up to
      // 0x400 for versionCode. For example, presentFields 0x3 keeps the given id and title, sets
      // message and imageUrl to empty strings and leaves all seven later fields null.
      if ((presentFields & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }
      if ((presentFields & 2) == 0) {
         this.title = "";
      } else {
         this.title = title;
      }
      if ((presentFields & 4) == 0) {
         this.message = "";
      } else {
         this.message = message;
      }
      if ((presentFields & 8) == 0) {
         this.imageUrl = "";
      } else {
         this.imageUrl = imageUrl;
      }
      if ((presentFields & 0x10) == 0) {
         this.action = null;
      } else {
         this.action = action;
      }
      if ((presentFields & 0x20) == 0) {
         this.actionUrl = null;
      } else {
         this.actionUrl = actionUrl;
      }
      if ((presentFields & 0x40) == 0) {
         this.actionCustom = null;
      } else {
         this.actionCustom = actionCustom;
      }
      if ((presentFields & 0x80) == 0) {
         this.dismiss = null;
      } else {
         this.dismiss = dismiss;
      }
      if ((presentFields & 0x100) == 0) {
         this.endDate = null;
      } else {
         this.endDate = endDate;
      }
      if ((presentFields & 0x200) == 0) {
         this.runTimes = null;
      } else {
         this.runTimes = runTimes;
      }
      if ((presentFields & 0x400) == 0) {
         this.versionCode = null;
      } else {
         this.versionCode = versionCode;
      }
   }

   public Announcement(
      String id,
      String title,
      String message,
      String imageUrl,
      String action,
      String actionUrl,
      ActionType actionCustom,
      String dismiss,
      LocalDate endDate,
      Integer runTimes,
      Integer versionCode
   ) {
      // Only these four values must be non-null, and each check throws if one is null; any of the
      // seven later values may be null.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      this.id = id;
      this.title = title;
      this.message = message;
      this.imageUrl = imageUrl;
      this.action = action;
      this.actionUrl = actionUrl;
      this.actionCustom = actionCustom;
      this.dismiss = dismiss;
      this.endDate = endDate;
      this.runTimes = runTimes;
      this.versionCode = versionCode;
   }

   @Override
   public final int describeContents() {
      // No file descriptors are written, so no special content flags are reported.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Announcement)) {
         return false;
      } else {
         Announcement announcement = (Announcement)other;
         // Fields are compared in declaration order, and areEqual treats two nulls as equal.
         if (!Intrinsics.areEqual(this.id, announcement.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, announcement.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, announcement.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, announcement.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.action, announcement.action)) {
            return false;
         } else if (!Intrinsics.areEqual(this.actionUrl, announcement.actionUrl)) {
            return false;
         } else if (this.actionCustom != announcement.actionCustom) {
            return false;
         } else if (!Intrinsics.areEqual(this.dismiss, announcement.dismiss)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endDate, announcement.endDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.runTimes, announcement.runTimes)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.versionCode, announcement.versionCode);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in the same eleven fields that equals compares, in the same order, multiplying the
      // running total by 31 between fields; each nullable field adds 0 when null.
      int result = this.id.hashCode() * 31;
      result = com.google.android.material.datepicker.i_2.f(this.title, result, 31);
      result = com.google.android.material.datepicker.i_2.f(this.message, result, 31);
      result = com.google.android.material.datepicker.i_2.f(this.imageUrl, result, 31);
      String action = this.action;
      result = (result + (action == null ? 0 : action.hashCode())) * 31;
      String actionUrl = this.actionUrl;
      result = (result + (actionUrl == null ? 0 : actionUrl.hashCode())) * 31;
      ActionType actionCustom = this.actionCustom;
      result = (result + (actionCustom == null ? 0 : actionCustom.hashCode())) * 31;
      String dismiss = this.dismiss;
      result = (result + (dismiss == null ? 0 : dismiss.hashCode())) * 31;
      LocalDate endDate = this.endDate;
      result = (result + (endDate == null ? 0 : endDate.hashCode())) * 31;
      Integer runTimes = this.runTimes;
      result = (result + (runTimes == null ? 0 : runTimes.hashCode())) * 31;
      Integer versionCode = this.versionCode;
      // The last field adds its hash without a final multiply by 31.
      return result + (versionCode != null ? versionCode.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Every field is printed, and absent ones show as null.
      return "Announcement(id=" + this.id + ", title=" + this.title + ", message=" + this.message + ", imageUrl="
            + this.imageUrl + ", action=" + this.action + ", actionUrl=" + this.actionUrl + ", actionCustom="
            + this.actionCustom + ", dismiss=" + this.dismiss + ", endDate=" + this.endDate + ", runTimes="
            + this.runTimes + ", versionCode=" + this.versionCode + ")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Values go out in declaration order, and whatever reads the parcel back must take them in
      // exactly this order. writeString accepts null, so the nullable strings need no marker.
      out.writeString(this.id);
      out.writeString(this.title);
      out.writeString(this.message);
      out.writeString(this.imageUrl);
      out.writeString(this.action);
      out.writeString(this.actionUrl);
      ActionType actionCustom = this.actionCustom;
      // A 0 marker means null; a 1 is followed by the constant's name().
      if (actionCustom == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(actionCustom.name());
      }

      out.writeString(this.dismiss);
      // LocalDate is Serializable, so endDate is written whole through Java serialization.
      out.writeSerializable(this.endDate);
      Integer runTimes = this.runTimes;
      // runTimes uses the same 0/1 presence marker, followed by the unboxed int.
      if (runTimes == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(runTimes);
      }

      Integer versionCode = this.versionCode;
      // versionCode uses the same marker scheme as runTimes, and it is the last value in the
      // parcel.
      if (versionCode == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(versionCode);
      }

   }
}
