/*
 * Holds a pair of non-null strings, first and second, that can travel through an Android parcel or
 * kotlinx serialization. Both serial elements are required, and the masked constructor rejects
 * input lacking either. equals and hashCode compare the strings in position, so swapping them
 * gives a different value.
 */
package app.torlatix.models;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PollAnswer implements Parcelable {
   public final String first;
   public final String second;
   public static final PollAnswerCompanion Companion = new PollAnswerCompanion();
   public static final Parcelable.Creator<PollAnswer> CREATOR = new ParcelableCreator(23);

   public PollAnswer(String first, String second) {
      Intrinsics.checkNotNullParameter(first, "first");
      Intrinsics.checkNotNullParameter(second, "second");
      this.first = first;
      this.second = second;
   }

   public PollAnswer(int seen, String first, String second) {
      // Bits 1 (first) and 2 (second) must both be set; e.g. seen = 1 gives 1 & 3 = 1, so decoding
      // fails with a missing-field error built from the descriptor.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, PollAnswerSerializer.descriptor);
         // Not reached, since the helper above always throws.
         throw new KotlinNothingValueException();
      } else {
         this.first = first;
         this.second = second;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Written as first then second; the creator must read them in the same order.
      out.writeString(this.first);
      out.writeString(this.second);
   }

   @Override
   public String toString() {
      return "PollAnswer(first=" + this.first + ", second=" + this.second + ")";
   }

   @Override
   public int hashCode() {
      int result = this.first.hashCode();
      result = result * 31 + this.second.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PollAnswer)) {
         return false;
      } else {
         PollAnswer feedback = (PollAnswer)other;
         if (!Intrinsics.areEqual(this.first, feedback.first)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.second, feedback.second);
         }
      }
   }
}
