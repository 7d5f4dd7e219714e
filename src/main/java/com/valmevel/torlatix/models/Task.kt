/*
 * Models a task that Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR share a fixed field order, so a field added to one must be added at the same place in
 * the other.
 */
package com.valmevel.torlatix.models

import android.os.Parcel
import android.os.Parcelable
import zb.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime

data class Task(
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("index") var index: Double = 0.0,
    @SerializedName("title") var title: String = "",
    @SerializedName("details") var details: String = "",
    @SerializedName("parent") var parent: String = "",
    @SerializedName("isFlagged") var isFlagged: Boolean = false,
    @SerializedName("isCompleted") var isCompleted: Boolean = false,

    @SerializedName("date") var date: LocalDate? = null,
    @SerializedName("location") var location: String = "",
    @SerializedName("createdAt") var createdAt: LocalDateTime = LocalDateTime.now()
) : Parcelable {

  /**
   * Uses the same formula as Subject.uuidHash, so equal uuids give equal hashes in both types. A
   * null or empty uuid gives 0.
   */
  val uuidHash: Long get() {
    val uuid = this.uuid
    return if (uuid.isNullOrEmpty()) 0L else 37L + uuid.mapIndexed { index, char -> (37L * char.code) + (41L * (index + 1)).toLong() }.sum().toLong()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uuid)
    parcel.writeDouble(index)
    parcel.writeString(title)
    parcel.writeString(details)
    parcel.writeString(parent)
    // Booleans are written as 1 or 0, and any non-zero value is read back as true.
    parcel.writeInt(if (isFlagged) 1 else 0)
    parcel.writeInt(if (isCompleted) 1 else 0)
    // The date may be null, and it is cast back to LocalDate? so that null survives the round
    // trip.
    parcel.writeSerializable(date)
    parcel.writeString(location)
    parcel.writeSerializable(createdAt)
  }

  companion object CREATOR : Parcelable.Creator<Task> {
    override fun createFromParcel(parcel: Parcel): Task = Task(
        uuid = parcel.readString(),
        index = parcel.readDouble(),
        title = parcel.readString()!!,
        details = parcel.readString()!!,
        parent = parcel.readString()!!,
        isFlagged = parcel.readInt() != 0,
        isCompleted = parcel.readInt() != 0,
        date = parcel.readSerializable() as LocalDate?,
        location = parcel.readString()!!,
        createdAt = parcel.readSerializable() as LocalDateTime,
    )

    override fun newArray(size: Int): Array<Task?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

}
