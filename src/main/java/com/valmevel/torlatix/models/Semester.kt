/*
 * Holds one semester: a title, a date range, a current flag and a creation time. It can be built
 * from field values, from a stored map or from a parcel. The map constructor starts from the
 * defaults and overwrites a field only when its key holds a usable value. writeToParcel and
 * CREATOR share one field order, and stringHash turns the uuid into a Long.
 */
package com.valmevel.torlatix.models

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.gson.annotations.SerializedName
import util.TimestampConverter
import java.time.LocalDate
import java.time.LocalDateTime

data class Semester(
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("title") var title: String = "",
    @SerializedName("startDate") var startDate: LocalDate = LocalDate.now(),
    @SerializedName("endDate") var endDate: LocalDate = LocalDate.now().plusMonths(3),
    @SerializedName("isCurrentSemester") var isCurrentSemester: Boolean = true,
    @SerializedName("createdAt") var createdAt: LocalDateTime = LocalDateTime.now(),
): Parcelable {

    // Builds a semester from a stored map; Timestamp values are turned into java.time types
    // and the given id replaces any stored one.
    constructor(map: Map<String, Any?>, id: String?) : this() {
        val storedId = map["id"] as? String
        if (storedId != null) {
            uuid = storedId
        }
        val storedTitle = map["title"] as? String
        if (storedTitle != null) {
            title = storedTitle
        }
        val storedStartDate = map["startDate"]
        // A Timestamp is converted through TimestampConverter and a LocalDate is taken as is. Any
        // other type, or a missing key, gives null, which leaves the default of today.
        val startDateValue = if (storedStartDate is Timestamp) {
            TimestampConverter.toLocalDate(storedStartDate)
        } else {
            storedStartDate as? LocalDate
        }
        if (startDateValue != null) {
            startDate = startDateValue
        }
        val storedEndDate = map["endDate"]
        // This works as for startDate. A missing or unusable endDate keeps the default of today
        // plus three months, even when startDate was read from the map.
        val endDateValue = if (storedEndDate is Timestamp) {
            TimestampConverter.toLocalDate(storedEndDate)
        } else {
            storedEndDate as? LocalDate
        }
        if (endDateValue != null) {
            endDate = endDateValue
        }
        val storedIsCurrent = map["isCurrentSemester"] as? Boolean
        if (storedIsCurrent != null) {
            isCurrentSemester = storedIsCurrent
        }
        val storedCreatedAt = map["createdAt"]
        val createdAtValue = if (storedCreatedAt is Timestamp) {
            TimestampConverter.toLocalDateTime(storedCreatedAt)
        } else {
            storedCreatedAt as? LocalDateTime
        }
        if (createdAtValue != null) {
            createdAt = createdAtValue
        }
        uuid = id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // The Boolean is written as 1 or 0, and on read any nonzero value means true.
        parcel.writeInt(if (isCurrentSemester) 1 else 0)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Semester> {
        override fun createFromParcel(parcel: Parcel): Semester {
            return Semester(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalDate,
                parcel.readInt() != 0,
                parcel.readSerializable() as LocalDateTime
            )
        }

        override fun newArray(size: Int): Array<Semester?> {
            return arrayOfNulls(size)
        }
    }


    // Numeric hash of the uuid; 0 when there is no uuid.
    fun stringHash(): Long {
        if(uuid == null || uuid!!.isEmpty()){
            return 0L
        }
        // Starts at 37 and adds, for each character, its code times 37 plus its 1-based position
        // times 41. For "ab" that is 37 + (97·37 + 41) + (98·37 + 82) = 7375. The position term
        // does not depend on the character, so "ba" gives the same value.
        var result = 37L
        uuid!!.forEachIndexed { index, char ->
            result += char.code * 37 + (index + 1) * 41L
        }
        return result
    }
}
