/*
 * Models a subject that can be built from a Firestore document map or passed between Android
 * components as a Parcelable. The map constructor reads each field through getConverted and keeps
 * the default when a key is missing or holds another type. writeToParcel and CREATOR must handle
 * the same five fields in the same order.
 */
package com.valmevel.torlatix.models

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import pd.TimestampConverter
import zb.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

data class Subject(
  // id from firebase
  @SerializedName("uuid") var uuid: String? = null,
  @SerializedName("title") var title: String = "",
  @SerializedName("color") var color: SubjectColor = SubjectColor.GRAY,
  @SerializedName("description") var description: String = "",
  @SerializedName("createdAt") var createdAt: LocalDateTime = LocalDateTime.now()
) : Parcelable {

  /**
   * Adds 37 to the sum, over each char, of 37 times its code plus 41 times its 1-based position;
   * for "A" that is 37 + 2405 + 41 = 2483. A null or empty uuid gives 0.
   */
  val uuidHash: Long
    get() {
      val uuid = this.uuid
      return if (uuid.isNullOrEmpty()) 0L else 37L + uuid.mapIndexed { index, char ->
        (37L * char.code) + (41L * (index + 1)).toLong()
      }.sum().toLong()
    }

  // Constructor to convert from firebase map
  constructor(map: Map<String, Any>) : this() {
    // The document id comes from the "id" key, not from "uuid".
    val id = map.getConverted<String>("id")
    if (id != null) {
      uuid = id
    }
    val title = map.getConverted<String>("title")
    if (title != null) {
      this.title = title
    }
    val color = map.getConverted<String>("color")
    if (color != null) {
      // An unrecognised color key falls back to GRAY, the same value a missing key leaves in
      // place.
      this.color = SubjectColor.values().firstOrNull { it.key == color } ?: SubjectColor.GRAY
    }
    val description = map.getConverted<String>("description")
    if (description != null) {
      this.description = description
    }
    val createdAt = map.getConverted<LocalDateTime>("createdAt")
    if (createdAt != null) {
      this.createdAt = createdAt
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uuid)
    parcel.writeString(title)
    // Written by enum name so that createFromParcel can restore it with valueOf.
    parcel.writeString(color.name)
    parcel.writeString(description)
    parcel.writeSerializable(createdAt)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Subject> {
    override fun createFromParcel(parcel: Parcel): Subject = Subject(
      parcel.readString(),
      parcel.readString()!!,
      SubjectColor.valueOf(parcel.readString()!!),
      parcel.readString()!!,
      parcel.readSerializable() as LocalDateTime
    )

    override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
  }

}

// Reads a map value as T, converting Firestore Timestamps to java.time types when T asks for one
private inline fun <reified T> Map<String, Any>.getConverted(key: String): T? {
  // A Timestamp is converted only when T is LocalDate, LocalTime or LocalDateTime, or a supertype
  // of one of them. Any other value that is not a T becomes null through the safe cast.
  val value = get(key)
  if (value != null && value is Timestamp) {
    if (T::class.java.isAssignableFrom(LocalDate::class.java)) {
      return TimestampConverter.toLocalDate(value) as T
    } else if (T::class.java.isAssignableFrom(LocalTime::class.java)) {
      return TimestampConverter.toLocalTime(value) as T
    } else if (T::class.java.isAssignableFrom(LocalDateTime::class.java)) {
      return TimestampConverter.toLocalDateTime(value) as T
    }
  }
  return get(key) as? T
}
