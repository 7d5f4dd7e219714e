/*
 * Carries one scheduled slot through Gson names and Android parcels: a date with start and end
 * times, a status, and a nested Class object. writeToParcel appends the nested object's own fields
 * after this one's, and CREATOR reads them back in the same order from the same parcel.
 */
package com.valmevel.torlatix.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalTime

data class Schedule(
    @SerializedName("uuid") var uuid: String,
    @SerializedName("date") var date: LocalDate,
    @SerializedName("startTime") var startTime: LocalTime,
    @SerializedName("endTime") var endTime: LocalTime,
    @SerializedName("status") var status: ScheduleStatus,
    @SerializedName("self") var self: Class
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeSerializable(date)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        // The enum is written by name, so ScheduleStatus.valueOf throws IllegalArgumentException
        // on read if a constant was renamed between write and read.
        parcel.writeString(status.name)
        self.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            return Schedule(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalTime,
                parcel.readSerializable() as LocalTime,
                ScheduleStatus.valueOf(parcel.readString()!!),
                Class.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
