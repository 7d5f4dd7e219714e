/*
 * Carries one purchase record between Gson-mapped data and Android parcels. The SerializedName
 * keys give the JSON field names, and writeToParcel and CREATOR flatten and rebuild the same four
 * fields in one fixed order.
 */
package com.valmevel.torlatix.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class Purchase (
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("productId") var productId: String = "",
    @SerializedName("dateTime") var dateTime: LocalDateTime = LocalDateTime.now(),
    @SerializedName("createdAt") var createdAt: LocalDateTime = LocalDateTime.now(),
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order (uuid, productId, dateTime, createdAt), and
        // createFromParcel reads them back by position, so both sides must change together.
        parcel.writeString(uuid)
        parcel.writeString(productId)
        parcel.writeSerializable(dateTime)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Purchase> {
        override fun createFromParcel(parcel: Parcel): Purchase {
            // If productId arrives as null in the parcel, this throws, because it is read with a
            // non-null assertion.
            return Purchase(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
            )
        }

        override fun newArray(size: Int): Array<Purchase?> {
            return arrayOfNulls(size)
        }
    }
}
