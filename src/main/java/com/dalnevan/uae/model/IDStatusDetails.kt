/*
 * Holds an account's current status and its duration, plus an optional next status and its date,
 * as parsed by Gson, and parcels them by hand. The writer and the CREATOR use the same field
 * order. A leading int flag marks whether the nullable next status is present.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.util.daysUntil
import java.util.Date

data class IDStatusDetails(
        @SerializedName("NextStatus")
        val nextStatus: AccountStatus2?,
        @SerializedName("NextStatusDate")
        val nextStatusDate: Date,
        @SerializedName("Status")
        val status: AccountStatus2,
        @SerializedName("StatusDuration")
        val statusDuration: Int
) : Parcelable {

    /**
     * This value is neither stored nor parceled. It is recomputed from nextStatusDate on each
     * access, so it depends on when it is read.
     */
    val daysUntilNextStatus: Int
        get() = nextStatusDate.daysUntil()

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Presence flag for the optional next status
        if (nextStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(nextStatus.name)
        }
        // The Date goes through Java serialization and is cast back to Date on read.
        writeSerializable(nextStatusDate)
        writeString(status.name)
        writeInt(statusDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDStatusDetails> {
        override fun createFromParcel(parcel: Parcel) =
                IDStatusDetails(
                        nextStatus = if (parcel.readInt() == 0) {
                            null
                        } else {
                            AccountStatus2.valueOf(parcel.readString()!!)
                        },
                        nextStatusDate = parcel.readSerializable() as Date,
                        status = AccountStatus2.valueOf(parcel.readString()!!),
                        statusDuration = parcel.readInt()
                )

        override fun newArray(size: Int): Array<IDStatusDetails?> {
            return arrayOfNulls(size)
        }
    }

}
